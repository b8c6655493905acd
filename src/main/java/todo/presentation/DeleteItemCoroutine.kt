/*
 * Removes the item at a position, signals the change, deletes it, then runs checkPriorityCount.
 */
package todo.presentation

suspend fun ToDoViewModel.deleteItemCoroutine(position: Int) {
    val todoItem = todoList.removeAt(position)
    changeSignal.emit(Unit)
    deleteItems(listOf(todoItem))
    checkPriorityCount { updateIndices() }
}
