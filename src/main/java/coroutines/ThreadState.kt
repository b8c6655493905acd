/*
 * Holds the bookkeeping for thread context elements: two arrays sized for n elements and a running
 * index into them.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * A named marker value.
 */
internal class Symbol(private val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/**
 * The values that [n] thread context elements saved, each at its element's index.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any>(n)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)

    /**
     * Position in the values and elements arrays, starting at 0.
     */
    @JvmField
    var index = 0
}
