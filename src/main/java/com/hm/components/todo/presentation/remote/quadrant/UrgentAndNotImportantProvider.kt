/*
 * Home-screen widget provider for the urgent-but-not-important quadrant, built on
 * AbsQuadrantProvider: it labels and colours the priority header, points the list at
 * UrgentAndNotImportantService, and passes updates and pin broadcasts to the base class with this
 * same priority.
 */
package com.hm.components.todo.presentation.remote.quadrant

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.todo.data.Priority
import app.todo.resources.TodoStringIds
import app.todo.resources.TodoViewIds
import app.widget.matrix.AbsQuadrantProvider

class UrgentAndNotImportantProvider : AbsQuadrantProvider() {

  override fun configureViews(context: Context, views: RemoteViews) {
    val priority = TodoViewIds.priority
    views.setTextColor(priority, Priority.URGENT_AND_NOT_IMPORTANT.color())
    views.setTextViewText(
      priority,
      context.getString(TodoStringIds.components_todo_not_important_and_urgent),
    )
  }

  /**
   * super runs first so the standard widget broadcasts still reach onUpdate; only the custom
   * pinned action is handled here and any other action is ignored.
   */
  override fun onReceive(context: Context, intent: Intent) {
    super.onReceive(context, intent)
    when (intent.action) {
      "com.hm.components.todo.urgentAndNotImportant.pinned" ->
        widgetPinned(
          context,
          UrgentAndNotImportantProvider::class.java,
          Priority.URGENT_AND_NOT_IMPORTANT,
        )
    }
  }

  /**
   * This service's factory uses the same priority as this provider.
   */
  override fun getRemoteAdapterIntent(context: Context): Intent {
    return Intent(context, UrgentAndNotImportantService::class.java)
  }

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray,
  ) {
    updateWidgets(context, appWidgetIds, Priority.URGENT_AND_NOT_IMPORTANT)
  }

}
