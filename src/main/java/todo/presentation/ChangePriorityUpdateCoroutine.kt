/*
 * Replaces the item at index, signals observers, sends events, then persists the item; a false
 * flag adds a refresh event first.
 */
package todo.presentation

import todo.model.TodoItem

suspend fun ToDoViewModel.ChangePriorityUpdateCoroutine(index: Int, newItem: TodoItem, flag: Boolean) {
    todoList[index] = newItem
    changeSignal.emit(Unit)
    if (!flag) doneChannel.send(TodoEvent.Refresh.INSTANCE)
    doneChannel.send(TodoEvent.ItemChanged(newItem.data))
    updateDatabaseList(listOf(newItem.data))
}
