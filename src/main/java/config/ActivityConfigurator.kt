/*
 * Makes the activity's window draw edge to edge under a transparent status bar with dark status
 * bar icons.
 */
package config

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Lays an activity out under a transparent status bar with dark icons; the pages keep their
 * content below it with a status bar placeholder.
 */
object ActivityConfigurator {
    @JvmStatic
    fun configure(activity: Activity) {
        val window = activity.window
        // With system windows not fitted, the content reaches under the status bar, so each page
        // must leave room for the bar itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
