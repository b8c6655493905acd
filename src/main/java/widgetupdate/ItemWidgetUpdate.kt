/*
 * Redraws one item widget. The widget's record is loaded by id on the IO dispatcher, and the
 * stored item, if there is one, goes to the provider's updateItemView.
 */
package widgetupdate

import android.content.Context
import app.repo.RepositoryManager
import app.repo.TodoWriteRepository
import app.todo.WidgetDao
import com.hm.components.todo.datasource.db.TodoDatabase
import com.hm.components.todo.presentation.remote.list.TodoItemWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.todo.getRecordById

/**
 * Shows the item that the widget is pinned to, or the widget's default text when it has none.
 */
suspend fun updateItemWidget(context: Context, widgetId: Int) {
    val repository = RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
    val record = withContext(Dispatchers.IO) {
        (repository.database.create(WidgetDao::class.java, repository.http) as TodoDatabase).widgetDao().getRecordById(widgetId)
    }
    TodoItemWidgetProvider.updateItemView(context, record?.todoLocal, widgetId)
}
