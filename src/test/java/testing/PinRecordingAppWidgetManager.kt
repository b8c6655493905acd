/*
 * Replaces Robolectric's AppWidgetManager shadow so that each pin request is kept, with its
 * provider and success callback, before the normal shadow handles it. The list is held in the
 * companion object, so every shadow instance shares it, and it keeps growing until something
 * clears it.
 */
package testing

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * Robolectric's AppWidgetManager that also keeps each pin request, as a launcher would see it.
 */
@Implements(AppWidgetManager::class)
class PinRecordingAppWidgetManager : ShadowAppWidgetManager() {
    @Implementation
    override fun requestPinAppWidget(provider: ComponentName, extras: Bundle?, successCallback: PendingIntent?): Boolean {
        requests += provider to successCallback
        return super.requestPinAppWidget(provider, extras, successCallback)
    }

    companion object {
        val requests = mutableListOf<Pair<ComponentName, PendingIntent?>>()
    }
}
