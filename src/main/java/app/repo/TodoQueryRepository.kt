package app.repo

import app.todo.TodoDao
import app.todo.data.TodoItem
import com.hm.components.todo.datasource.db.TodoDatabase

class TodoQueryRepository : BaseRepository() {

    suspend fun queryItems(): List<TodoItem> {
        // create runs on every call; getDatabase and getHttp throw while RepositoryContext lacks
        // their values.
        return (getDatabase()
                .create(TodoDao::class.java, getHttp()) as TodoDatabase)
                .todoDao()
                .getActiveTodos()
    }

}
