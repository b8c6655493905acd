/*
 * Sets and undoes the thread-local values of the ThreadContextElements in a coroutine context.
 * updateThreadContext returns a token: NO_THREAD_ELEMENTS, one element's old value, or a
 * ThreadState holding each element and its value. restoreThreadContext needs that same token to
 * undo the change.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

@SuppressWarnings("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path
    if (oldState is ThreadState) {
        // restore in reverse order of update
        for (i in oldState.elements.size - 1 downTo 0) {
            // Undoing last to first leaves the earliest update's saved value on the thread.
            val element = oldState.elements[i]!!
            element.restoreThreadContext(oldState.context, oldState.values[i])
        }
    } else {
        // A token that isn't a ThreadState came from the single-element case, so the first
        // ThreadContextElement in the context is the one that made it.
        val element = context.fold<ThreadContextElement<Any?>?>(null) { found, element ->
            found ?: (element as? ThreadContextElement<Any?>)
        } as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var state = oldState
    // Example: with two elements the fold goes 0, then the element, then 2, giving a ThreadState
    // of size 2; one element stays as itself, and none leaves 0.
    if (state == null) state = context.fold<Any?>(0) { countOrElement, element ->
        if (element is ThreadContextElement<*>) {
            // a non-Int accumulator means one element was already found
            val count = countOrElement as? Int ?: 1
            if (count == 0) element else count + 1 // number of ThreadContextElements
        } else {
            countOrElement
        }
    }!!
    when {
        state == 0 -> return NO_THREAD_ELEMENTS
        state is Int -> { // first invocation
            return context.fold(ThreadState(context, state)) { threadState, element ->
                if (element is ThreadContextElement<*>) {
                    threadState.values[threadState.index] = element.updateThreadContext(threadState.context)
                    threadState.elements[threadState.index++] = element as ThreadContextElement<Any?>
                }
                threadState
            }
        }
        else -> {
            return (state as ThreadContextElement<*>).updateThreadContext(context)
        }
    }
}
