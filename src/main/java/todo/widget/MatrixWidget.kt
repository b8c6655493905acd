/*
 * Refreshes every stored quadrant widget. The widget rows are read from the database on the IO
 * dispatcher, and then each widget's list view is notified that its data changed, which makes the
 * launcher reload its remote collection.
 */
package todo.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import app.repo.RepositoryManager
import app.repo.TodoWriteRepository
import app.todo.WidgetDao
import app.todo.resources.TodoViewIds
import com.hm.components.todo.datasource.db.TodoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.todo.getQuadrantWidgets

/**
 * The quadrant widgets as the app keeps them in step: each stored one reloads its list.
 */
object MatrixWidget {
    suspend fun updateWidget(context: Context) {
        val repository = RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
        // The DAO read runs on Dispatchers.IO, and the AppWidgetManager calls then run back on the
        // caller's context.
        val widgets = withContext(Dispatchers.IO) {
            (repository.database.create(WidgetDao::class.java, repository.http) as TodoDatabase).widgetDao().getQuadrantWidgets()
        }
        val manager = AppWidgetManager.getInstance(context)
        // When no quadrant widget is stored, nothing is notified.
        widgets.forEach { manager.notifyAppWidgetViewDataChanged(it.id, TodoViewIds.listView) }
    }
}
