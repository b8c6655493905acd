// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** @suppress */
internal class LifecycleRegisterContinuation(private val lifecycleScope: LifecycleCoroutineScopeImpl, completion: Continuation<Unit>?) :
    SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Receiver scope handed in through create; invokeSuspend reads it with !!, so it must be set
     * before the body runs.
     */
    private var scope: CoroutineScope? = null

    /**
     * Rethrows any failed resume result. If the lifecycle is at least INITIALIZED it registers
     * lifecycleScope as an observer of its own lifecycle; otherwise it cancels the launching
     * coroutine's context. It returns Unit directly, so the block never suspends.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val scope: CoroutineScope = this.scope!!
        if (lifecycleScope.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            lifecycleScope.lifecycle.addObserver(lifecycleScope)
        } else {
            scope.coroutineContext.cancel()
        }
        return Unit
    }

    /**
     * A new instance is built for each invocation, sharing lifecycleScope and storing the receiver
     * as scope.
     */
    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = LifecycleRegisterContinuation(lifecycleScope, completion as Continuation<Unit>)
        continuation.scope = `value` as CoroutineScope
        return continuation
    }

    /**
     * Creates a fresh continuation and runs its body immediately with a successful Unit result.
     */
    override fun invoke(`value`: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(`value`, completion) as LifecycleRegisterContinuation).invokeSuspend(Result.success(Unit))
    }
}
