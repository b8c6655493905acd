package todo.list.fragment

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.todo.resources.TodoViewIds
import com.hm.components.todo.presentation.list.widget.CustomSwipeLayout
import kotlinx.coroutines.launch
import todo.presentation.ChangePriorityCoroutine
import todo.presentation.contentChangedCoroutine
import todo.presentation.deleteAllDoneItemsCoroutine
import todo.presentation.deleteItemCoroutine
import todo.presentation.expandDoneItemsCoroutine

/**
 * The done indicator's arrow: folds the done items away (false) or back (true).
 */
class DoneCallback(private val adapter: TodoListAdapter) {
    /**
     * Only the direction reaches the view model; the coroutine folds or unfolds every done item at
     * once.
     */
    fun emit(expand: Boolean) {
        adapter.toDoViewModel.run { viewModelScope.launch { expandDoneItemsCoroutine(expand) } }
    }
}

/**
 * The done indicator's delete: removes every done item.
 */
class DoneClearCallback(private val adapter: TodoListAdapter) {
    fun emit(position: Int) {
        // Clearing acts on all done items wherever the indicator sits, so the tapped position does
        // not narrow it.
        adapter.toDoViewModel.run { viewModelScope.launch { deleteAllDoneItemsCoroutine() } }
    }
}

/**
 * A row's edited text, stored when it differs from the item's.
 */
class ContentCallback(private val adapter: TodoListAdapter) {
    fun handle(position: Int, content: String) {
        val viewModel = adapter.toDoViewModel
        if (position !in viewModel.todoList.indices || viewModel.todoList[position].data.content == content) return
        viewModel.run { viewModelScope.launch { contentChangedCoroutine(position, content) } }
    }
}

/**
 * A row's left menu: done, or back to pending for a done item, as a right swipe does.
 */
class ContentCheckCallback(private val adapter: TodoListAdapter) {
    fun handle(position: Int, holder: RecyclerView.ViewHolder) {
        if (position == RecyclerView.NO_POSITION) return
        // The first lambda stores the target position on the row's view under the cycle-position
        // tag. The second redraws only this row, whereas the swipe gesture's version refreshes the
        // whole list.
        adapter.toDoViewModel.swipePosition(position, { target ->
            holder.itemView.setTag(TodoViewIds.components_todo_item_cycle_position, target)
        }, { adapter.notifyItemChanged(position) })
    }
}

/**
 * A tap on a row's blank area: the next priority with room.
 */
class ContentClickCallback(private val adapter: TodoListAdapter) {
    fun handle(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // The view model chooses the next priority; this callback only checks and forwards the
        // position.
        adapter.toDoViewModel.run { viewModelScope.launch { ChangePriorityCoroutine(position) } }
    }
}

/**
 * A row picked up by a long press: its menu closes and its text stops editing while it moves.
 */
class ContentLongClickCallback(private val adapter: TodoListAdapter) {
    fun handle(holder: RecyclerView.ViewHolder) {
        (holder.itemView as? CustomSwipeLayout)?.close(false)
        // Clearing focus makes a content row's text lose focus, and the focus listener then stores
        // any edited text before the row moves.
        holder.itemView.clearFocus()
    }
}

/**
 * A row's delete menu: the item goes.
 */
class ContentDeleteCallback(private val adapter: TodoListAdapter) {
    fun handle(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        adapter.toDoViewModel.run { viewModelScope.launch { deleteItemCoroutine(position) } }
    }
}
