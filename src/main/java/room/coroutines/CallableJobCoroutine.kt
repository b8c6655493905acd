/*
 * Runs the callable and resumes the continuation with its result, or with any Throwable it throws,
 * so the suspended caller always resumes.
 */
package room.coroutines

import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal fun jobCoroutine(callable: Callable<Any>, continuation: CancellableContinuation<Any>) {
    try {
        continuation.resume(callable.call())
    } catch (e: Throwable) {
        continuation.resumeWithException(e)
    }
}
