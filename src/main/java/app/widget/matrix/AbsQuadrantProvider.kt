package app.widget.matrix

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.net.toUri
import app.repo.RepositoryManager
import app.repo.TodoWriteRepository
import app.todo.WidgetDao
import app.todo.data.Priority
import app.todo.data.QuadrantWidgetLocal
import app.todo.domain.AppModule
import app.todo.resources.TodoLayoutIds
import app.todo.resources.TodoStringIds
import app.todo.resources.TodoViewIds
import app.todo.widget.TodoWidgetProvider
import com.hm.components.todo.datasource.db.TodoDatabase
import com.hm.components.todo.presentation.remote.list.TodoItemWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.todo.deleteQuadrantWidget
import app.repo.insertQuadrantWidget

/**
 * A widget for one quadrant: its title in the quadrant's colour, the quadrant's open items (from
 * its RemoteViewsService), a tick on an item marks it done. Each widget is stored with its priority
 * when it is updated, however it was placed; deleted ones are forgotten.
 */
abstract class AbsQuadrantProvider : TodoWidgetProvider() {
    abstract fun configureViews(context: Context, views: RemoteViews)

    abstract fun getRemoteAdapterIntent(context: Context): Intent

    fun updateWidgets(context: Context, appWidgetIds: IntArray, priority: Priority) {
        val repository = RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
        // The writes are not awaited, so the views below may be built before the rows are stored.
        scope.launch(Dispatchers.IO) { appWidgetIds.forEach { repository.insertQuadrantWidget(QuadrantWidgetLocal(it, priority)) } }
        val manager = AppWidgetManager.getInstance(context)
        // One broadcast template serves every row, and each row's fill-in intent completes it with
        // its item.
        val tick = Intent("com.hm.components.todo.item.statusChanged").setClass(context, TodoItemWidgetProvider::class.java)
        val open = Intent(context, AppModule.activityClass).setData("${AppModule.appScheme}://todo/quadrant".toUri())
        appWidgetIds.forEach { widgetId ->
            val views = RemoteViews(context.packageName, TodoLayoutIds.components_todo_widget_quadrant)
            configureViews(context, views)
            views.setRemoteAdapter(TodoViewIds.listView, getRemoteAdapterIntent(context))
            views.setEmptyView(TodoViewIds.listView, TodoViewIds.emptyView)
            // Request code 0 for every widget, so with FLAG_UPDATE_CURRENT they all share one
            // PendingIntent.
            views.setPendingIntentTemplate(TodoViewIds.listView, PendingIntent.getBroadcast(context, 0, tick, mutableFlags))
            // priority.ordinal as request code keeps each quadrant's open intent apart;
            // URGENT_AND_IMPORTANT uses 0 and NOT_URGENT_AND_NOT_IMPORTANT uses 3.
            views.setOnClickPendingIntent(TodoViewIds.priority, PendingIntent.getActivity(context, priority.ordinal, open, immutableFlags))
            manager.updateAppWidget(widgetId, views)
            // Makes the list ask its RemoteViewsService factory for fresh data, which
            // updateAppWidget alone does not do for collection items.
            manager.notifyAppWidgetViewDataChanged(widgetId, TodoViewIds.listView)
        }
    }

    /**
     * The launcher pinned a widget of [provider]: the newest one is stored with its priority,
     * shown, and the user is told.
     */
    fun widgetPinned(context: Context, provider: Class<out AbsQuadrantProvider>, priority: Priority) {
        // With no widget of this provider placed, this returns with no update and no toast.
        val widgetId = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider)).lastOrNull() ?: return
        updateWidgets(context, intArrayOf(widgetId), priority)
        Toast.makeText(context, TodoStringIds.components_todo_widget_quadrant_success, Toast.LENGTH_SHORT).show()
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val repository = RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
        scope.launch(Dispatchers.IO) {
            val database = repository.database.create(WidgetDao::class.java, repository.http) as TodoDatabase
            // Deletes the ids one at a time, in the order the launcher passed them.
            appWidgetIds.forEach { database.widgetDao().deleteQuadrantWidget(it) }
        }
    }
}
