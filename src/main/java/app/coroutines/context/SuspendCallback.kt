/*
 * A one-method interface through which a result of type T is handed back.
 */
package app.coroutines.context

/**
 * Where a waiting caller takes its answer.
 */
interface SuspendCallback<T> {
    fun resume(value: T)
}
