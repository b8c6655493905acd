package todo.model

import app.todo.data.Priority
import app.todo.data.WidgetSlot

/**
 * The Kotlin form of [TodoItem.copy]: a copy with the given fields changed.
 */
fun TodoItem.copy(isExpand: Boolean = this.isExpand, data: app.todo.data.TodoItem = this.data) = TodoItem(isExpand, data)

/**
 * The row kind of the item: an indicator or content.
 */
fun TodoItem.slotOf(): WidgetSlot = data.type

/**
 * Reads the priority from the wrapped data, just as slotOf reads its type.
 */
fun TodoItem.priorityOf(): Priority = data.priority
