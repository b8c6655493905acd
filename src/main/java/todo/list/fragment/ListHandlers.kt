/*
 * Function objects that the list fragment hands to its widgets and gesture helper. Each one
 * reaches the fragment's view model and launches its work in viewModelScope, and the swipe actions
 * read the holder's adapterPosition when the gesture fires.
 */
package todo.list.fragment

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.todo.resources.TodoViewIds
import kotlinx.coroutines.launch
import todo.presentation.AddTodoCoroutine
import todo.presentation.deleteItemCoroutine

/**
 * Adds the fold input's text as a new item; a position of 0 or more is the widget waiting for it.
 */
class AddNewTodoHandler(private val fragment: ToDoListFragment) : (String, Int) -> Unit {
    override fun invoke(text: String, position: Int) {
        // takeIf turns any negative position into null, so 3 passes as 3, while the -1 that the
        // fold input sends without a waiting widget becomes null.
        fragment.viewModel.run { viewModelScope.launch { AddTodoCoroutine(position.takeIf { it >= 0 }, text) } }
    }
}

/**
 * A row swiped right: done, or back to pending for a done item.
 */
class SwipeRightAction(private val fragment: ToDoListFragment) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        // The row's view is tagged with its target position before fragment.refreshList redraws
        // the list, so the move it animates can follow the curved path.
        fragment.viewModel.swipePosition(holder.adapterPosition, { target ->
            holder.itemView.setTag(TodoViewIds.components_todo_item_cycle_position, target)
        }, { fragment.refreshList() })
    }
}

/**
 * A row swiped left: deleted. Content rows keep left drags for their own menu, so only a row that
 * lets the list take its left swipe gets here.
 */
class SwipeLeftAction(private val fragment: ToDoListFragment) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        // The position is read as the swipe fires, and the coroutine receives that plain int.
        fragment.viewModel.run { viewModelScope.launch { deleteItemCoroutine(holder.adapterPosition) } }
    }
}

/**
 * The keyboard went away: the field that has focus, a row's or the fold input, loses it (a row
 * stores its text then), and the fold input closes.
 */
class SoftInputHideHandler(private val fragment: ToDoListFragment) : () -> Unit {
    override fun invoke() {
        val listView = fragment.todoListViewBinding.todolistviewBinding
        // findFocus returns null when nothing inside the list view holds focus, and then the only
        // effect is that the app bar collapses.
        listView.findFocus()?.clearFocus()
        listView.appBar.setExpanded(false)
    }
}
