package app.todo

import org.robolectric.RuntimeEnvironment
import app.todo.data.MatrixWidgetLocal
import app.todo.data.Priority
import app.todo.data.QuadrantWidgetLocal
import app.todo.data.TodoAction
import app.todo.data.TodoItem
import app.todo.data.WidgetLocal
import app.todo.data.WidgetSlot
import com.hm.components.todo.datasource.db.TodoDatabase
import datastore.LocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.HttpHolder

@RunWith(RobolectricTestRunner::class)
class TodoDatabaseTest {
    private lateinit var database: TodoDatabase

    @Before
    fun open() {
        val app = RuntimeEnvironment.getApplication()
        val factory = LocalDataSource().get()
        val http = HttpHolder { app }
        database = factory.create(TodoDao::class.java, http) as TodoDatabase
        // Both DAOs name the same database, which the factory opens once.
        assertSame(database, factory.create(WidgetDao::class.java, http))
    }

    private fun item(content: String, priority: Priority, position: Int, status: TodoAction = TodoAction.Pending) =
        TodoItem(content, priority, 1L, status, position, WidgetSlot.CONTENT)

    @Test
    fun insertsAndReadsBackInPositionOrderThenUpdates() = runBlocking {
        val dao = database.todoDao()
        // b is inserted before a, so the read must sort by position and not by insertion order.
        dao.insertAll(listOf(item("b", Priority.URGENT_AND_IMPORTANT, 2), item("a", Priority.URGENT_AND_IMPORTANT, 1)))
        val id = dao.insert(item("c", Priority.NOT_URGENT_AND_IMPORTANT, 3))
        val stored = dao.getActiveTodos()
        assertEquals(listOf("a", "b", "c"), stored.map { it.content })
        // insert returns the new row's id, and c, at position 3, comes last.
        assertEquals(id, stored[2].id)
        // A second read returns equal rows, so reading changes nothing.
        assertEquals(stored, dao.getActiveTodos())

        val a = stored[0]
        // Three updates: a becomes Done with a new priority at position 4, b is set to Remove, and
        // a copy with id 999 matches no row.
        val changed = dao.updateAll(listOf(
            a.copy(status = TodoAction.Done, priority = Priority.URGENT_AND_NOT_IMPORTANT, position = 4),
            stored[1].copy(status = TodoAction.Remove),
            a.copy(id = 999)))
        // Only the two existing rows count, so updateAll returns 2.
        assertEquals(2, changed)
        val after = dao.getActiveTodos()
        // b, now Remove, drops out of the active read, while a Done item stays active, and a at
        // position 4 sorts after c at 3.
        assertEquals(listOf("c", "a"), after.map { it.content })
        assertEquals(TodoAction.Done, after[1].status)
        assertEquals(Priority.URGENT_AND_NOT_IMPORTANT, after[1].priority)
    }

    @Test
    fun pendingByPriorityKeepsOnlyOpenContentOfThatPriority() = runBlocking {
        val dao = database.todoDao()
        // Only two of these five rows are pending content of URGENT_AND_IMPORTANT; the rest differ
        // in status, priority or slot.
        dao.insertAll(listOf(
            item("open 2", Priority.URGENT_AND_IMPORTANT, 2),
            item("open 1", Priority.URGENT_AND_IMPORTANT, 1),
            item("done", Priority.URGENT_AND_IMPORTANT, 3, TodoAction.Done),
            item("other", Priority.NOT_URGENT_AND_NOT_IMPORTANT, 4),
            TodoItem("indicator", Priority.URGENT_AND_IMPORTANT, 1L, TodoAction.Pending, 0, WidgetSlot.PENDING_INDICATOR)))
        val pending = withContext(Dispatchers.IO) { dao.getPendingByPriority(Priority.URGENT_AND_IMPORTANT) }
        // The result is ordered by position, open 1 before open 2, even though the insert order
        // was the reverse.
        assertEquals(listOf("open 1", "open 2"), pending.map { it.content })
    }

    @Test
    fun widgetTablesInsertReadAndDelete() = runBlocking {
        val todoId = database.todoDao().insert(item("pinned", Priority.URGENT_AND_IMPORTANT, 1))
        val dao = database.widgetDao()
        dao.insertRecord(WidgetLocal(7, todoId))
        assertEquals("pinned", dao.getRecordById(7)!!.todoLocal.content)
        assertEquals(listOf(WidgetLocal(7, todoId)), dao.getWidgets())
        dao.deleteWidget(7)
        // After deletion the lookup returns null.
        assertNull(dao.getRecordById(7))

        dao.insertQuadrantWidget(QuadrantWidgetLocal(3, Priority.NOT_URGENT_AND_IMPORTANT))
        assertEquals(Priority.NOT_URGENT_AND_IMPORTANT, dao.getQuadrantWidget(3)!!.priority)
        assertEquals(listOf(QuadrantWidgetLocal(3, Priority.NOT_URGENT_AND_IMPORTANT)), dao.getQuadrantWidgets())
        dao.deleteQuadrantWidget(3)
        // An emptied table yields an empty list.
        assertEquals(emptyList<QuadrantWidgetLocal>(), dao.getQuadrantWidgets())

        dao.insertMatrixWidget(MatrixWidgetLocal(5))
        assertEquals(MatrixWidgetLocal(5), dao.getMatrixWidget(5))
        assertEquals(listOf(MatrixWidgetLocal(5)), dao.getMatrixWidgets())
        dao.deleteMatrixWidget(5)
        assertNull(dao.getMatrixWidget(5))
    }
}
