package graphics;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import app.font.request.FontEntry;
import app.shortcut.guide.CoroutineUtils;

import res.FontResources;

/**
 * Builds a typeface from the font files that a provider returned.
 */
public class TypefaceLoader {
    public static final TypefaceLoader impl = new TypefaceLoader();

    public Typeface createFromFontInfo(Context context, FontEntry[] fonts, int timeout) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return FontsContractCompat.buildTypeface(context, null, infos);
    }

    /**
     * Carries the callback that a font request answers.
     */
    public static class CallbackAdapter extends CoroutineUtils {
        public final FontResources.FontLoadCallback fontCallback;

        public CallbackAdapter(FontResources.FontLoadCallback fontCallback) {
            this.fontCallback = fontCallback;
        }
    }
}
