package app.repo

import app.todo.TodoSummaryDao
import app.todo.data.MatrixWidgetLocal
import app.todo.data.QuadrantWidgetLocal
import com.hm.components.todo.datasource.db.TodoDatabase

class TodoWriteRepository : BaseRepository() {
    suspend fun insertItem(todoItem: MatrixWidgetLocal) {
        (getDatabase().create(TodoSummaryDao::class.java, getHttp()) as TodoDatabase).listDao().saveEntry(todoItem)
    }

    suspend fun updateItem(todoItem: QuadrantWidgetLocal) {
        (getDatabase().create(TodoSummaryDao::class.java, getHttp()) as TodoDatabase).listDao().updateRecord(todoItem)
    }
}
