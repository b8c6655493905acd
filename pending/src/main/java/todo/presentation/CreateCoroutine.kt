package todo.presentation

import app.domain.BusinessDomain
import app.domain.DomainRegistry
import app.todo.data.WidgetSlot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import todo.model.TodoItem

private suspend fun ToDoViewModel.createCoroutine() {
    withContext(Dispatchers.IO) {
        val business = (DomainRegistry.instance as BusinessDomain).business
        val loadItems = business.loadItems()
        todoList.clear()
        loadItems.forEach {
            // The first flag is true only for the DONE_INDICATOR entry.
            todoList.add(TodoItem(it.type == WidgetSlot.DONE_INDICATOR, it))
        }

        checkPriorityCount { }
    }

    // Emitted after the IO block returns, once the list has been rebuilt.
    changeSignal.emit(Unit)
}
