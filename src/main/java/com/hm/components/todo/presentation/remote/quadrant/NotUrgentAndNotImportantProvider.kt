package com.hm.components.todo.presentation.remote.quadrant

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.widget.matrix.AbsQuadrantProvider
import app.todo.data.Priority
import app.todo.resources.TodoStringIds
import app.todo.resources.TodoViewIds

/**
 * A widget provider for the "Not Urgent and Not Important" quadrant within a matrix display of to-do items.
 * This class extends `AbsQuadrantProvider` to manage widget updates and interactions specific to this quadrant.
 *
 * The widget displays the todo items categorized under "not urgent and not important"
 * and responds to user interactions like pinning the widget.
 */
class NotUrgentAndNotImportantProvider : AbsQuadrantProvider() {

    /**
     * Configures the remote views for the widget, including text color and title.
     *
     * @param context The context in which the widget is displayed.
     * @param views The RemoteViews object to configure.
     */
    override fun configureViews(context: Context, views: RemoteViews) {
        // The label colour comes from this quadrant's Priority, so it stays in step with the other
        // matrix code.
        views.setTextColor(TodoViewIds.priority, Priority.NOT_URGENT_AND_NOT_IMPORTANT.color())
        // The string resource name puts the words in the other order, but it is this quadrant's
        // label.
        views.setTextViewText(
            TodoViewIds.priority, context.getString(
                TodoStringIds.components_todo_not_important_and_not_urgent
            )
        )
    }

    /**
     * Handles incoming intents for the widget, particularly for pinned events.
     *
     * @param context The context in which the widget is displayed.
     * @param intent The intent containing the action related to the widget.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // super runs first, so the base class handles every broadcast before the pinned action is
        // checked.
        super.onReceive(context, intent)
        // Only this exact action string triggers widgetPinned. Any other action gets the base
        // handling only.
        when (intent.action) {
            /**
             * Indicates that the widget has been pinned to the home screen.
             * This action is triggered when a user selects to pin the widget
             * for easy access to their Not Urgent and Not Important to-do items.
             */
            "com.hm.components.todo.notUrgentAndNotImportant.pinned" -> widgetPinned(
                context,
                NotUrgentAndNotImportantProvider::class.java,
                Priority.NOT_URGENT_AND_NOT_IMPORTANT
            )
        }
    }

    /**
     * Builds the intent used to retrieve data for this service.
     *
     * @param context The context in which the widget is displayed.
     * @return An intent that provides access to the data needed for this service.
     */
    override fun getRemoteAdapterIntent(context: Context): Intent {
        // The service class must be this quadrant's own, because its factory reads items for the
        // same Priority.
        return Intent(context, NotUrgentAndNotImportantService::class.java)
    }

    /**
     * Called when updates occur for the specified app widget IDs.
     *
     * @param context The context in which the widget is displayed.
     * @param appWidgetManager The AppWidgetManager instance managing the widget.
     * @param appWidgetIds An array of widget IDs that need updating.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The Priority here must match configureViews and the service, so title, colour and list
        // all show one quadrant.
        updateWidgets(context, appWidgetIds, Priority.NOT_URGENT_AND_NOT_IMPORTANT)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
