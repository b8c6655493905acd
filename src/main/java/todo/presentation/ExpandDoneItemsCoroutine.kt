package todo.presentation

import androidx.lifecycle.viewModelScope
import app.todo.data.TodoItem as DataTodoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import todo.model.TodoItem
import todo.model.copy

suspend fun ToDoViewModel.expandDoneItemsCoroutine(targetExpand: Boolean) {
    if (!targetExpand) {
        val findDoneIndicator = findDoneIndicator()
        // With the indicator last, no rows follow it, so there is nothing to fold.
        if (findDoneIndicator == todoList.lastIndex)
            return

        autoSync = false

        val todoItem = todoList[findDoneIndicator]
        val drop = todoList.drop(findDoneIndicator + 1)
        // With nothing hidden yet, the dropped rows are kept as they are.
        items = items?.let {
            val items = it.toMutableList()
            items.addAll(0, drop)
            // For 5 rows with 2 dropped, offset is 3, so hidden items take positions 3, 4 and on.
            val offset = todoList.size - drop.size
            val todoItems = arrayListOf<TodoItem>()
            val updateLocals = arrayListOf<DataTodoItem>()
            // Re-number the hidden items so they follow the remaining visible ones
            items.forEachIndexed { index, item ->
                val data = item.data.copy(position = offset + index)
                updateLocals.add(data)
                todoItems.add(item.copy(data = data))
            }
            // The new positions are saved on IO without waiting, so the fold goes on at once.
            viewModelScope.launch(Dispatchers.IO) {
                updateDatabaseList(updateLocals)
            }
            todoItems
        } ?: drop
        todoList.removeAll(drop)
        todoList[findDoneIndicator] = todoItem.copy(isExpand = false)
        changeSignal.emit(Unit)
    } else {
        items?.let {
            if (it.isNotEmpty()) {
                autoSync = true
                // After a fold, the last row is the done indicator.
                val todoItem = todoList.last().copy(isExpand = true)
                todoList[todoList.lastIndex] = todoItem
                todoList.addAll(it)
                changeSignal.emit(Unit)
                items = null
            }
        }
    }
}
