package todo.presentation

import todo.model.copy
suspend fun ToDoViewModel.deleteAllDoneItemsCoroutine() {
    val findDoneIndicator = findDoneIndicator()
    items = null
    // When the indicator is last, nothing follows it, so nothing is deleted.
    if (findDoneIndicator == todoList.lastIndex)
        return

    autoSync = false

    val todoItem = todoList[findDoneIndicator]
    val drop = todoList.drop(findDoneIndicator + 1)
    todoList.removeAll(drop)
    todoList[findDoneIndicator] = todoItem.copy(isExpand = false)
    changeSignal.emit(Unit)
    deleteItems(drop)
}
