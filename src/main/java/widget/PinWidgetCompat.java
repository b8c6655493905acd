package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

/**
 * Asks the launcher to pin a widget of the provider; the callback is sent once it is pinned.
 */
public final class PinWidgetCompat {
    private PinWidgetCompat() {
    }

    public static boolean requestPinAppWidget(AppWidgetManager manager, ComponentName provider, PendingIntent successCallback) {
        return manager.requestPinAppWidget(provider, null, successCallback);
    }
}
