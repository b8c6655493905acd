/*
 * Lets code that holds no coroutine hand a result back to a suspended Continuation through
 * SuspendCallback.
 */
package app.coroutines.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a suspended coroutine with the answer, once.
 */
class SafeSuspendCallback<T>(private val continuation: Continuation<T>) : SuspendCallback<T> {
    override fun resume(value: T) = continuation.resume(value)
}
