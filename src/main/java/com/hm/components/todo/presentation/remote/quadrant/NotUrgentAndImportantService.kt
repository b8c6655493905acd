package com.hm.components.todo.presentation.remote.quadrant

import android.content.Intent
import android.widget.RemoteViewsService
import matrix.QuadrantRemoteViewsFactory
import app.todo.data.Priority

/**
 * A service for managing the "Not Urgent and Important" quadrant data in a widget view.
 * This service provides data to the widget's list view when it is loaded.
 */
class NotUrgentAndImportantService : RemoteViewsService() {

    /**
     * Provides a factory for creating the views of the quadrant's items.
     *
     * @param intent The intent used to bind to this service.
     * @return A new QuadrantRemoteViewsFactory for the "Not Urgent and Important" quadrant.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // applicationContext is handed to the factory, not the service. The Priority must match
        // NotUrgentAndImportantProvider.
        return QuadrantRemoteViewsFactory(applicationContext, Priority.NOT_URGENT_AND_IMPORTANT)
    }
}
