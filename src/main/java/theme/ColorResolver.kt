/*
 * Gives fixed text colours and density-scaled elevations without needing a themed context.
 * Elevations turn dp into pixels with the system display density; itemElevation is computed once
 * on first use, while elevation is computed again on each read.
 */
package theme

import android.content.Context
import android.content.res.Resources

/**
 * The app's colours and elevations for code that has no theme at hand (widgets, list rows).
 */
class ColorResolver {
    var context: Context? = null

    object Holder {
        val instance = ColorResolver()
    }

    object Palette {
        val textColor: Int = 0xFF1F2329.toInt()
        val doneTextColor: Int = 0xFF8F959E.toInt()
    }

    object Colors {
        @JvmField
        val itemElevation: Lazy<Float> = lazy { dp(2f) }

        fun normalTextColor(): Int = Palette.textColor

        fun doneTextColor(): Int = Palette.doneTextColor
    }

    companion object {
        val black0: Int = Palette.textColor
        val elevation: Float get() = dp(4f)

        fun activeColor(): Int = Palette.textColor

        fun mutedColor(): Int = Palette.doneTextColor

        /**
         * Example: 2 dp on a display density of 3.0 gives 6 pixels.
         */
        private fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
    }
}
