/*
 * Waits 500 ms, then calls swipePosition on the index held in a shared IntRef with empty
 * callbacks; the class starts that body on the continuation it is given.
 */
package todo.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

private suspend fun ToDoViewModel.quadrantItemDoneCoroutine(index: Ref.IntRef) {
    delay(500)
    swipePosition(index.element, {}, {})
}

/**
 * The coroutine body that DoneToggleHandler launches: ticks the item at [index] done.
 */
class QuadrantItemDoneCoroutine(
    private val viewModel: ToDoViewModel,
    private val index: Ref.IntRef,
    completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The index is read after the delay, so a change to the IntRef during the wait is seen.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.quadrantItemDoneCoroutine(index) }.startCoroutineUninterceptedOrReturn(continuation)
}
