/*
 * Writes a boolean preference and wraps that write as a function of scope and continuation that a
 * coroutine builder can launch.
 */
package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun AbsDataStorePersistent.putBool(key: String, value: Boolean) {
    getDataStore().edit { pref -> pref[booleanPreferencesKey(key)] = value }
}

/**
 * The coroutine body that AgreePrivacyAction launches: stores the choice with [putBool].
 */
class PutBoolContinuation(
    private val persistent: AbsDataStorePersistent,
    private val key: String,
    private val value: Boolean,
    completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Runs the write on the given continuation without dispatching. It returns the suspension
     * marker if the write suspends, or its result otherwise.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { persistent.putBool(key, value) }.startCoroutineUninterceptedOrReturn(continuation)
}
