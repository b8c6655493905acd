/*
 * Serves to-do data and the router for the to-do screen. Queries go through the repository
 * obtained from lazyValue. An empty store is seeded with eight sample entries and then read again.
 * newFragment must run before getRouter, because the router is bound to the fragment it stored.
 * setCallback passes the callback to a shared holder.
 */
package app.todo.domain

import app.domain.LazyBase
import app.repo.TodoQueryRepository
import app.todo.TodoDao
import app.todo.bridge.TodoBridge
import app.todo.data.TodoAction
import app.todo.data.Priority
import app.todo.data.TodoItem
import app.todo.data.WidgetSlot
import com.hm.components.todo.datasource.db.TodoDatabase
import todo.presentation.ToDoParentFragment
import app.todo.insertAll
import app.repo.queryItems

class TodoBusinessImpl : LazyBase(), TodoBusiness {
    /**
     * Set only by newFragment; getRouter throws while it is still null.
     */
    var fragment: ToDoParentFragment? = null
    var bridge: TodoBridge? = null

    override fun getTodosByPriority(priority: Priority): List<TodoItem> {
        val todoQuery = lazyValue.value.getRepository(TodoQueryRepository::class.java)
        // Builds the database from the repository's database and http fields on each call; the
        // cast fails with ClassCastException if create returns another type.
        val database = todoQuery.database.create(TodoDao::class.java, todoQuery.http) as TodoDatabase
        return database.todoDao().getPendingByPriority(priority)
    }

    override fun getRouter(): TodoBridge {
        // The bridge is created once and reused, but its fragment is rebound on every call, so it
        // follows the latest newFragment result.
        if (bridge == null) {
            bridge = TodoBridge()
        }
        val parent = fragment ?: throw RuntimeException("miss TodoBusiness newFragment()?")
        // bridge is a mutable property and cannot be smart-cast, so it is read again through a
        // null check.
        val router = bridge ?: throw UninitializedPropertyAccessException("todoBridge")
        router.fragment = parent
        return router
    }

    override fun setCallback(callback: TodoCallback) {
        AppModule.Holder.instance.callback = callback
    }

    override suspend fun getAllTodo(): List<TodoItem> {
        val todoQuery = lazyValue.value.getRepository(TodoQueryRepository::class.java)
        var todos = todoQuery.queryItems()
        // Seeding happens only when the query returns nothing; any stored item skips it.
        if (todos.isNotEmpty()) {
            return todos
        }
        // Positions run from 0 to 7. createTime is now for the first two items and rises by 1 for
        // each later item. The two items with indicator slots sit at positions 0 and 6, ahead of
        // the Pending and Done groups.
        val now = System.currentTimeMillis()
        // 模拟四个象限中的数据
        todos = listOf(
            TodoItem("Pending Indicator", Priority.NOT_URGENT_AND_IMPORTANT, now, TodoAction.Pending, 0, WidgetSlot.PENDING_INDICATOR),
            TodoItem("下拉新建待办", Priority.URGENT_AND_IMPORTANT,now, TodoAction.Pending, 1, WidgetSlot.CONTENT),
            TodoItem("右滑完成待办", Priority.URGENT_AND_NOT_IMPORTANT, now + 1, TodoAction.Pending,2, WidgetSlot.CONTENT),
            TodoItem("左滑使用功能菜单", Priority.URGENT_AND_NOT_IMPORTANT, now + 2, TodoAction.Pending, 3, WidgetSlot.CONTENT),
            TodoItem("点击空白处改变优先级", Priority.NOT_URGENT_AND_NOT_IMPORTANT, now + 3, TodoAction.Pending, 4, WidgetSlot.CONTENT),
            TodoItem("长按空白处可拖拽改变位置", Priority.NOT_URGENT_AND_IMPORTANT, now + 4, TodoAction.Pending, 5, WidgetSlot.CONTENT),
            // 已完成分区数据
            TodoItem("Done Indicator", Priority.NOT_URGENT_AND_IMPORTANT, now +5, TodoAction.Done, 6, WidgetSlot.DONE_INDICATOR),
            TodoItem("右滑恢复为未完成状态", Priority.NOT_URGENT_AND_NOT_IMPORTANT, now + 6, TodoAction.Done, 7, WidgetSlot.CONTENT),
        )
        val database = todoQuery.database.create(TodoDao::class.java, todoQuery.http) as TodoDatabase
        database.todoDao().insertAll(todos)
        // Queries again instead of returning the local list, so the result comes from the store
        // rather than from the unsaved items with id 0.
        return todoQuery.queryItems()
    }

    override fun newFragment(): ToDoParentFragment {
        // Replaces any earlier fragment; the bridge picks up this one on the next getRouter call.
        fragment = ToDoParentFragment()
        return fragment!!
    }

}
