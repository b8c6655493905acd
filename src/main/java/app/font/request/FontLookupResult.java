package app.font.request;

/**
 * A font provider's answer: its status (0 ok, 1 provider not found, 2 wrong certificates) and the
 * fonts it found.
 */
public final class FontLookupResult {
    public final int statusCode;
    public final FontEntry[] fonts;

    public FontLookupResult(int statusCode, FontEntry[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}
