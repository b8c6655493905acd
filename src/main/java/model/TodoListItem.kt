package model

import app.todo.data.TodoItem
import java.io.Serializable

/**
 * The item that an item widget is pinned for, as the pin request carries it.
 */
data class TodoListItem(val todo: TodoItem) : Serializable
