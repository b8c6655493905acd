package todo.presentation

import app.domain.BusinessDomain
import app.domain.DomainRegistry
import app.todo.data.WidgetSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import todo.model.TodoItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun ToDoViewModel.CreateCoroutine() {
    // Only the load runs on IO; the list is rebuilt on the main thread, where the adapter reads it.
    val loadItems = withContext(Dispatchers.IO) {
        val business = (DomainRegistry.Holder.instance.getBusiness() as BusinessDomain).business
        business.getAllTodo()
    }
    todoList.clear()
    loadItems.forEach {
        // The first flag is true only for the DONE_INDICATOR entry.
        todoList.add(TodoItem(it.type == WidgetSlot.DONE_INDICATOR, it))
    }

    checkPriorityCount { }

    // Emitted once the list has been rebuilt.
    changeSignal.emit(Unit)
}

/**
 * The coroutine body that TodoWidgetReceiver launches: reloads the list after a widget changed it.
 */
class WidgetBroadcastTask(
    private val viewModel: ToDoViewModel,
    completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.CreateCoroutine() }.startCoroutineUninterceptedOrReturn(continuation)
}
