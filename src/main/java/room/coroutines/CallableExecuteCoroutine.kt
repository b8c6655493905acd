/*
 * Calls the callable in the caller's coroutine and returns its result.
 */
package room.coroutines

import java.util.concurrent.Callable

internal suspend fun executeCoroutine(callable: Callable<Any>): Any {
    return callable.call()
}
