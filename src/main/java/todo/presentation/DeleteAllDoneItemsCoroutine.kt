package todo.presentation

import todo.model.copy
suspend fun ToDoViewModel.deleteAllDoneItemsCoroutine() {
    val findDoneIndicator = findDoneIndicator()
    // Done items hidden by a fold are deleted with the shown ones.
    val hidden = items.orEmpty()
    items = null
    // When the indicator is last, nothing follows it, so only the hidden items are deleted.
    if (findDoneIndicator == todoList.lastIndex)
        return deleteItems(hidden)

    autoSync = false

    val todoItem = todoList[findDoneIndicator]
    val drop = todoList.drop(findDoneIndicator + 1)
    todoList.removeAll(drop)
    todoList[findDoneIndicator] = todoItem.copy(isExpand = false)
    changeSignal.emit(Unit)
    deleteItems(drop + hidden)
}
