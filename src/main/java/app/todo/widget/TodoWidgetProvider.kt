/*
 * Each provider instance has its own main-thread scope, and SupervisorJob keeps one failed launch
 * from cancelling the others. From API level S a PendingIntent has to state its mutability, so
 * mutableFlags adds FLAG_MUTABLE there and list rows can fill in the template. Below that level
 * the flag is left off.
 */
package app.todo.widget

import android.app.PendingIntent
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base of the app's widget providers: the scope their database work runs in, and the flags of
 * the PendingIntents they hand to the launcher.
 */
abstract class TodoWidgetProvider : android.appwidget.AppWidgetProvider() {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** For intents that open the app: nothing is filled in. */
    val immutableFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /** For list templates: each row fills in its item. */
    val mutableFlags: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
}
