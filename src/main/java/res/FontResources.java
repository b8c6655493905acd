package res;

import android.graphics.Typeface;

/**
 * Font loading as resources see it.
 */
public final class FontResources {
    private FontResources() {
    }

    /**
     * Told the loaded typeface, or why none could be loaded.
     */
    public interface FontLoadCallback {
        void onTypefaceLoaded(Typeface typeface);

        void onLoadFailed(int reason);
    }
}
