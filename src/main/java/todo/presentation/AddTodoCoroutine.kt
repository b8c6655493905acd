package todo.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import app.todo.data.Priority

suspend fun ToDoViewModel.AddTodoCoroutine(appWidgetId: Int?, todoContent: String) {
    val result = computeDestination(Priority.URGENT_AND_IMPORTANT)
    // A null priority means no destination was found, so a reset event is sent instead of
    // inserting.
    if (result.priority == null) {
        doneChannel.send(TodoEvent.Reset.INSTANCE)
        return
    }

    val todoItem = withContext(Dispatchers.IO) { TodoItemCoroutine(todoContent, result) }
    todoList.add(1, todoItem)
    changeSignal.emit(Unit)

    val data = todoItem.data
    if (appWidgetId != null) {
        // Launched separately so the widget insert does not hold up the 200 ms wait below.
        viewModelScope.launch { InsertWidgetCoroutine(data, appWidgetId) }
    }
    delay(200)
    clearView(1, isCurrentlyActive = true)
}
