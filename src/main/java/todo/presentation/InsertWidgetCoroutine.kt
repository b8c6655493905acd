/*
 * Links a to-do item to a widget: on the IO dispatcher it writes a WidgetLocal record pairing the
 * widget id with the item id, then sends an AddedWidget event.
 */
package todo.presentation

import app.repo.RepositoryManager
import app.repo.TodoWriteRepository
import app.todo.WidgetDao
import app.todo.data.TodoItem as DataTodoItem
import app.todo.data.WidgetLocal
import com.hm.components.todo.datasource.db.TodoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.todo.insertRecord

suspend fun ToDoViewModel.InsertWidgetCoroutine(todoLocal: DataTodoItem, widgetId: Int) {
    withContext(Dispatchers.IO) {
        val todoWriteRepository = RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
        (todoWriteRepository.getDatabase().create(WidgetDao::class.java, todoWriteRepository.getHttp()) as TodoDatabase)
            .widgetDao().insertRecord(WidgetLocal(widgetId, todoLocal.id))
    }
    // The event is sent only after the insert returns, back on the caller's context.
    doneChannel.send(TodoEvent.AddedWidget(todoLocal, widgetId))
}
