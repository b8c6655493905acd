package com.hm.components.todo.presentation.remote.quadrant

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.hm.components.todo.datasource.db.TodoDatabase
import app.todo.WidgetDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import matrix.updateMatrixWidget
import app.todo.data.MatrixWidgetLocal
import app.repo.RepositoryManager
import app.repo.TodoWriteRepository
import app.todo.resources.TodoStringIds
import app.todo.resources.TodoViewIds
import app.todo.widget.TodoWidgetProvider
import app.todo.getMatrixWidgets
import app.todo.deleteMatrixWidget
import app.repo.insertMatrixWidget

/**
 * Class is responsible for managing the widget's lifecycle events such as update, deletion, and broadcasts.
 * It interacts with the repository layer to delete widget settings from the database when a widget is removed,
 * and updates the matrix widget configurations when needed.
 *
 * This provider extends the TodoWidgetProvider.
 */
class MatrixProvider : TodoWidgetProvider() {

    /**
     * Called when the widget is deleted. Deletes the widget settings from the local database.
     *
     * @param context The context of the widget.
     * @param appWidgetIds An array of widget IDs that were deleted.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val repo = RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
        // Each deleted ID gets its own coroutine, and onDeleted returns without waiting for the
        // deletions.
        appWidgetIds.forEach { widgetId ->
            scope.launch {
                withContext(Dispatchers.IO) {
                    val db = repo.getDatabase().create(WidgetDao::class.java, repo.getHttp()) as TodoDatabase
                    with(db.widgetDao()) { deleteMatrixWidget(widgetId) }
                }
            }
        }
    }

    /**
     * Called when a broadcast is received for the widget. Handles custom broadcast actions.
     *
     * @param context The context of the widget.
     * @param intent The intent received, which may contain an action indicating a specific event.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // super runs first, so the base class sees every broadcast, including this custom action.
        super.onReceive(context, intent)

        when (intent.action) {
            "com.hm.components.todo.matrix.pinned" -> {
                // Save the last of the widget IDs to the local repository
                val appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(ComponentName(context, MatrixProvider::class.java))
                // The last returned ID is taken as the newly pinned widget, so this depends on the
                // order AppWidgetManager returns. last() throws NoSuchElementException when no
                // matrix widget is bound.
                val widgetId = appWidgetIds.last()
                // The toast comes after withContext, so it appears only once the insert has
                // finished.
                scope.launch {
                    withContext(Dispatchers.IO) {
                        RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
                            .insertMatrixWidget(MatrixWidgetLocal(widgetId))
                    }
                    Toast.makeText(
                        context,
                        TodoStringIds.components_todo_widget_matrix_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Called when the widget needs to be updated. Launches a coroutine for each widget
     * to update its content asynchronously.
     *
     * @param context The context of the widget.
     * @param appWidgetManager The AppWidgetManager instance managing the widget.
     * @param appWidgetIds An array of widget IDs that need updating.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each ID updates in its own coroutine, and onUpdate returns before any update finishes.
        appWidgetIds.forEach { widgetId ->
            scope.launch {
                updateMatrixWidget(this@MatrixProvider, context, widgetId)
            }
        }
    }

    companion object {

        /**
         * Updates the matrix widget with new data.
         * This function retrieves the list of widget summaries from the local repository
         * and notifies the AppWidgetManager that the data of the quadrant list views changed.
         *
         * @param context The context of the widget.
         */
        suspend fun updateWidget(context: Context) {
            // No dispatcher switch happens here, so the caller's dispatcher runs the database
            // calls.
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val repo = RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
            val db = repo.getDatabase().create(WidgetDao::class.java, repo.getHttp()) as TodoDatabase
            val results = with(db.widgetDao()) { getMatrixWidgets() }
            // Every returned summary id is treated as a widget ID, and all four quadrant list
            // views are refreshed for it. An empty result notifies nothing.
            results.forEach { summary ->
                appWidgetManager.notifyAppWidgetViewDataChanged(summary.id, TodoViewIds.uiListView)
                appWidgetManager.notifyAppWidgetViewDataChanged(summary.id, TodoViewIds.uniListView)
                appWidgetManager.notifyAppWidgetViewDataChanged(summary.id, TodoViewIds.nuiListView)
                appWidgetManager.notifyAppWidgetViewDataChanged(summary.id, TodoViewIds.nuniListView)
            }
        }
    }
}
