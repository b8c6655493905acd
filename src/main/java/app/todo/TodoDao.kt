package app.todo

import app.todo.data.Priority
import app.todo.data.TodoItem

@app.annotation.DaoName(name = "todo")
interface TodoDao {
    suspend fun getActiveTodos(): List<TodoItem>
    suspend fun insertAll(list: List<TodoItem>)
    suspend fun insert(todoItem: TodoItem): Long
    suspend fun updateAll(list: List<TodoItem>): Int
    /**
     * The only method without a continuation; its implementation queries on the caller's thread.
     */
    fun getPendingByPriority(priority: Priority): ArrayList<TodoItem>
}
