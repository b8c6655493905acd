package todo.presentation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.RepositoryManager
import app.repo.TodoQueryRepository
import app.todo.TodoDao
import app.todo.data.Priority
import app.todo.data.TodoItem as TbTodoItem
import app.todo.data.TodoAction
import app.todo.data.WidgetSlot
import com.hm.components.todo.datasource.db.TodoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import todo.model.TodoItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import todo.model.copy
import todo.model.priorityOf
import todo.model.slotOf
import app.todo.insert
import app.todo.updateAll

class ToDoViewModel : ViewModel() {

    /**
     * Not read or written by any method shown here.
     */
    var items: List<TodoItem>? = null
    /**
     * Read only in clearView: after a change that keeps every priority within its limit, a true
     * value makes clearView emit changeSignal once and then reset this flag to false.
     */
    var clearing = false

    /**
     * Filled by checkPriorityCount with the number of CONTENT rows per priority that are not Done,
     * and read by computeDestination and by clearView. The values are only as current as the last
     * recount.
     */
    val priorityCounts = mutableMapOf<Priority, Int>()

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * signal. With no subscribers, emit returns at once and the signal is lost.
     */
    val changeSignal = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val changeFlow = changeSignal.asSharedFlow()

    /**
     * A rendezvous channel: each send suspends until a collector of pendingFlow receives it.
     * receiveAsFlow hands each value to only one collector.
     */
    val pendingChannel = Channel<Unit>(Channel.RENDEZVOUS)
    val pendingFlow = pendingChannel.receiveAsFlow()

    /**
     * A rendezvous channel, so every send in clearView suspends until a doneFlow collector
     * receives it. The rest of clearView waits on that collector.
     */
    val doneChannel = Channel<TodoEvent>(Channel.RENDEZVOUS)
    val doneFlow = doneChannel.receiveAsFlow()

    /**
     * The working list, which holds CONTENT rows and a DONE_INDICATOR row. Pending rows sit before
     * the indicator and Done rows after it, as swipePosition decides.
     */
    val todoList: MutableList<TodoItem> = mutableListOf()

    /**
     * When false, a successful clearView launches CreateCoroutine again.
     */
    var autoSync: Boolean = true

    init {
        viewModelScope.launch {
            CreateCoroutine()
        }
    }

    suspend fun updateIndices() {
        val dataList = mutableListOf<TbTodoItem>()
        todoList.toMutableList().forEachIndexed { index, item ->

            todoList[index] = item.copy(
                data = item.data.copy(position = index)
            )
            dataList.add(
                item.data.copy(
                    position = index
                )
            )
        }

        updateDatabaseList(dataList)
    }

    suspend fun deleteItems(items: List<TodoItem>) {
        val newItems = mutableListOf<TbTodoItem>()
        items.forEach { item ->
            newItems.add(
                item.data.copy(
                    status = TodoAction.Remove,
                    statusUpdatedTime = System.currentTimeMillis()
                )
            )
        }
        updateDatabaseList(newItems)
    }

    /**
     * Returns the index of the first DONE_INDICATOR row, or -1 when there is none.
     */
    fun findDoneIndicator(): Int {
        todoList.forEachIndexed { i, item ->
            if (item.slotOf() == WidgetSlot.DONE_INDICATOR) return i
        }
        return -1
    }

    suspend fun insertItem(
        content: String,
        priority: Priority,
    ): TodoItem {
        val repository =
            RepositoryManager.ManagerHolder.instance.getRepository(TodoQueryRepository::class.java)

        val tbTodoItem = TbTodoItem(
            content = content,
            priority = priority,
            createTime = System.currentTimeMillis(),
            status = app.todo.data.TodoAction.Pending,
            position = 1,
            type = WidgetSlot.CONTENT
        )

        // The id comes from insert's return value. tbTodoItem itself keeps its default id, so only
        // the copy below carries the id.
        val id = (repository.getDatabase().create(TodoDao::class.java, repository.getHttp()) as TodoDatabase).todoDao()
            .insert(tbTodoItem)
        return (TodoItem(
            false,
            tbTodoItem.copy(id = id)
        ))
    }

    /**
     * The DAO updateAll runs on Dispatchers.IO. The caller's dispatcher is restored when it
     * finishes.
     */
    suspend fun updateDatabaseList(newList: List<TbTodoItem>) =
        withContext(Dispatchers.IO) {
            val repository =
                RepositoryManager.ManagerHolder.instance.getRepository(TodoQueryRepository::class.java)
            (repository.getDatabase()
                .create(TodoDao::class.java, repository.getHttp()) as TodoDatabase).todoDao()
                .updateAll(newList)
        }

    suspend fun checkPriorityCount(block: suspend (shouldDiscard: Boolean) -> Unit) {
        Priority.values().forEach {
            priorityCounts[it] = 0
        }
        val newItems = todoList.toList()
        var shouldDiscard = false
        newItems.forEach { item ->
            val slot = item.slotOf()
            if (slot == WidgetSlot.CONTENT && item.data.status != TodoAction.Done) {
                val priority = item.priorityOf()
                priorityCounts[priority] = (priorityCounts[priority] ?: 0) + 1
                if (priorityCounts[priority]!! > 5) shouldDiscard = true
            }
        }
        block(shouldDiscard)
    }

    /**
     * Keeps p while fewer than 5 rows use it. Otherwise it steps with next() to the first priority
     * below 5, and yields null if next() returns null or the walk comes back to p. Here exactly 5
     * counts as full, while checkPriorityCount flags only counts above 5. For example, if p has 5
     * and p.next() has 3, the result is p.next() with the flag false.
     */
    fun computeDestination(p: Priority): PriorityResult {
        val availablePriority = (priorityCounts[p] ?: 0).let {
            if (it < 5) p
            else {
                var nextPriority: Priority? = p.next()
                while (nextPriority != null && (priorityCounts[nextPriority] ?: 0) >= 5) {
                    nextPriority = nextPriority.next()
                    if (nextPriority == p) {
                        nextPriority = null
                        break
                    }
                }
                nextPriority
            }
        }
        return PriorityResult(availablePriority, availablePriority == p)
    }

    /**
     * Runs only for an active row. If no priority is over its limit, the list is renumbered and
     * persisted. Otherwise the row at position is moved to another priority, or marked Done when
     * none has room.
     */
    fun clearView(position: Int, isCurrentlyActive: Boolean) {
        if (!isCurrentlyActive) return
        viewModelScope.launch {
            // The list and the counts change on the main thread, where the adapter reads them;
            // updateDatabaseList moves the store's work to IO.
            withContext(Dispatchers.Main) {
                checkPriorityCount { shouldDiscard ->
                    if (!shouldDiscard) {
                        updateIndices()
                        doneChannel.send(TodoEvent.ItemChanged(todoList[position].data))
                        if (!autoSync) viewModelScope.launch { CreateCoroutine() }
                        if (clearing) {
                            changeSignal.emit(Unit)
                            clearing = false
                        }
                    } else {
                        // This walk starts at the row's next priority and never keeps the row's
                        // own priority, unlike computeDestination.
                        Log.e("ToDoViewModel", "change failed!!!!! position:$position")
                        val item = todoList[position]
                        val availablePriority = item.priorityOf().let {
                            var nextPriority: Priority? = it.next()
                            while (nextPriority != null && (priorityCounts[nextPriority] ?: 0) >= 5) {
                                nextPriority = nextPriority.next()
                                if (nextPriority == it) {
                                    nextPriority = null
                                    break
                                }
                            }
                            nextPriority
                        }
                        if (availablePriority == null) {
                            doneChannel.send(TodoEvent.Reset.INSTANCE)

                            // The indicator index is found before removeAt. If position lies
                            // before the indicator, the indicator shifts up by one, and inserting
                            // at the old index places the Done row just after it.
                            val doneIndicatorPosition = findDoneIndicator()
                            var doneItem = item.copy(
                                data = item.data.copy(status = TodoAction.Done)
                            )
                            todoList.removeAt(position)
                            todoList.add(
                                doneIndicatorPosition,
                                doneItem
                            )
                            changeSignal.emit(Unit)
                            // Recounts so priorityCounts matches the list after the move. Here the
                            // block ignores the flag.
                            checkPriorityCount { }
                        } else {
                            doneChannel.send(TodoEvent.Refresh.INSTANCE)
                            val doneItem = item.copy(
                                data = item.data.copy(priority = availablePriority)
                            )
                            todoList[position] = doneItem
                            doneChannel.send(TodoEvent.ItemChanged(doneItem.data))
                            changeSignal.emit(Unit)
                            checkPriorityCount { }
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves a row across the done indicator. Rows from above the indicator become Done. The rest
     * become Pending and move to index 1.
     */
    fun swipePosition(fromPosition: Int, inject: (Int) -> Unit, failed: () -> Unit) {
        viewModelScope.launch {
            var targetPosition = findDoneIndicator()
            if (targetPosition == -1) {
                Log.e("ToDoViewModel", "do not find done indicator! should not go here")
                failed()
                return@launch
            }
            // After removal, the indicator moves down by one when fromPosition is before it. For
            // example, with the indicator at 4 and the row at 1, the indicator lands at 3 and the
            // row is inserted at 4, right below it.
            val item = todoList.removeAt(fromPosition)
            val status: TodoAction
            if (fromPosition < targetPosition) {
                status = TodoAction.Done
            } else {
                // items moved back to pending go to the top of the list
                status = TodoAction.Pending
                targetPosition = 1
            }
            val movedItem = item.copy(
                data = item.data.copy(
                    statusUpdatedTime = System.currentTimeMillis(),
                    status = status
                )
            )
            todoList.add(targetPosition, movedItem)
            // inject receives the new index before changeSignal is emitted.
            inject(targetPosition)
            changeSignal.emit(Unit)
            // Waits 200 ms before clearView runs the priority checks on the moved row. clearView
            // gets true, so it always proceeds.
            delay(200L)
            clearView(targetPosition, true)
        }
    }

    companion object {
        /**
         * The Java form of [insertItem], as its continuation class resumes it.
         */
        @JvmStatic
        fun insertTodo(viewModel: ToDoViewModel, content: String?, priority: Priority?, continuation: Continuation<TodoItem>): Any? =
            suspend { viewModel.insertItem(content!!, priority!!) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
