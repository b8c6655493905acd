/*
 * Checks Priority.next and color: next steps through the quadrants in declaration order and wraps
 * round, and each quadrant has its own fully opaque colour.
 */
package app.todo.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriorityTest {
    @Test
    fun nextWalksEveryQuadrantAndWrapsRound() {
        var p = Priority.URGENT_AND_IMPORTANT
        val seen = mutableListOf(p)
        // Starting from the first value, three steps must visit the rest in enum order.
        repeat(3) { p = p.next(); seen += p }
        assertEquals(Priority.values().toList(), seen)
        assertEquals(Priority.URGENT_AND_IMPORTANT, Priority.NOT_URGENT_AND_NOT_IMPORTANT.next())
    }

    @Test
    fun eachQuadrantHasItsOwnOpaqueColour() {
        val colours = Priority.values().map { it.color() }
        assertEquals(4, colours.toSet().size)
        // ushr 24 leaves only the alpha byte, which must be 0xFF.
        colours.forEach { assertEquals(0xFF, it ushr 24) }
    }
}
