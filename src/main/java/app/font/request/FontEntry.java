package app.font.request;

import androidx.core.provider.FontsContractCompat;

/**
 * One font file of a provider's answer; a result code of 0 means it can be loaded.
 */
public final class FontEntry {
    public final FontsContractCompat.FontInfo info;
    public final int resultCode;

    public FontEntry(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
    }
}
