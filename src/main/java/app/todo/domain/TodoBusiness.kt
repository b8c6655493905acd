/*
 * getAllTodo is the only suspending call; the others return directly.
 */
package app.todo.domain

import app.domain.Domain
import app.todo.bridge.TodoBridge
import app.todo.data.Priority
import app.todo.data.TodoItem
import todo.presentation.ToDoParentFragment

/**
 * The to-do part as the host app sees it: its root page, the router that reaches it, its data.
 */
interface TodoBusiness : Domain {
    fun getTodosByPriority(priority: Priority): List<TodoItem>

    fun getRouter(): TodoBridge

    fun setCallback(callback: TodoCallback)

    suspend fun getAllTodo(): List<TodoItem>

    fun newFragment(): ToDoParentFragment
}
