/*
 * Binds the urgent-and-important widget list to its data: each factory request returns a
 * QuadrantRemoteViewsFactory fixed to Priority.URGENT_AND_IMPORTANT, whatever the intent holds.
 */
package com.hm.components.todo.presentation.remote.quadrant

import android.content.Intent
import android.widget.RemoteViewsService
import app.todo.data.Priority
import matrix.QuadrantRemoteViewsFactory

class UrgentAndImportantService : RemoteViewsService() {

  override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
    return QuadrantRemoteViewsFactory(
      context = applicationContext,
      priority = Priority.URGENT_AND_IMPORTANT,
    )
  }
}
