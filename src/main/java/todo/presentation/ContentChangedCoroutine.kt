/*
 * Replaces one item's content in the list, signals the change, sends an ItemChanged event, then
 * saves the edited item.
 */
package todo.presentation

import todo.model.copy

suspend fun ToDoViewModel.contentChangedCoroutine(position: Int, content: String) {
    todoList[position].apply {
        val todoItem = data.copy(content = content)
        todoList[position] = copy(data = todoItem)
        changeSignal.emit(Unit)
        doneChannel.send(TodoEvent.ItemChanged(todoItem))
        updateDatabaseList(listOf(todoItem))
    }
}
