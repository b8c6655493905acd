/*
 * Serves the urgent-but-not-important widget list: every factory request gets a
 * QuadrantRemoteViewsFactory fixed to Priority.URGENT_AND_NOT_IMPORTANT, whatever the intent
 * holds.
 */
package com.hm.components.todo.presentation.remote.quadrant

import android.content.Intent
import android.widget.RemoteViewsService
import app.todo.data.Priority
import matrix.QuadrantRemoteViewsFactory

class UrgentAndNotImportantService : RemoteViewsService() {

  override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
    return QuadrantRemoteViewsFactory(
      context = applicationContext,
      priority = Priority.URGENT_AND_NOT_IMPORTANT,
    )
  }
}
