package compat;

import android.content.Context;

/**
 * Reads a colour resource of the context's theme.
 */
public final class ContextColors {
    public static final Object LOCK = new Object();

    public static final class Impl {
        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }
}
