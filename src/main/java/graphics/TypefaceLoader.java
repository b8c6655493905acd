/*
 * Wraps a font request callback in an object that extends CoroutineUtils, so the callback can be
 * passed wherever that type is expected.
 */
package graphics;

import androidx.core.provider.FontsContractCompat;

import app.shortcut.guide.CoroutineUtils;

/**
 * Font loading for a font request.
 */
public class TypefaceLoader {
    /**
     * Carries the callback that a font request answers.
     */
    public static class CallbackAdapter extends CoroutineUtils {
        public final FontsContractCompat.FontRequestCallback fontCallback;

        public CallbackAdapter(FontsContractCompat.FontRequestCallback fontCallback) {
            this.fontCallback = fontCallback;
        }
    }
}
