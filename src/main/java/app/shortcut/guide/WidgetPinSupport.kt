/*
 * Answers at once through the callback: whether AppWidgetManager reports pin support, and whether
 * Build.MANUFACTURER matches the literal in the code, ignoring case.
 */
package app.shortcut.guide

import android.appwidget.AppWidgetManager
import android.os.Build
import androidx.fragment.app.FragmentActivity

/**
 * Asks whether the launcher can pin widgets. Xiaomi's launchers do not send the pin callback, so
 * there the caller also sends the pinned broadcast itself.
 */
object WidgetPinSupport {
    @JvmStatic
    fun check(activity: FragmentActivity, action: (supported: Boolean, xiaomi: Boolean) -> Unit) {
        val supported = AppWidgetManager.getInstance(activity).isRequestPinAppWidgetSupported
        action(supported, Build.MANUFACTURER.equals("xiaomi", ignoreCase = true))
    }
}
