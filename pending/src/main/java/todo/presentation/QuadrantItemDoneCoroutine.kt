package todo.presentation

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

private suspend fun ToDoViewModel.quadrantItemDoneCoroutine(index: Ref.IntRef) {
    // index.element is read after the 500 ms delay, so later updates count.
    delay(500)
    swipePosition(index.element, {}, {})
}
