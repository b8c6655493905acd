/*
 * Drives the list's ItemTouchHelper. Only content rows get movement flags, and each drag step goes
 * straight to the view model's swapPosition. The end of a gesture is reported through the view
 * model's clearView. The dragging flag is set when a drag starts, passed to clearView so the view
 * model knows whether the gesture was a drag, and then reset. SwipeTouchHelper just binds this
 * callback to a helper.
 */
package todo.list.recycler

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import todo.list.fragment.SwipeLeftAction
import todo.list.fragment.SwipeRightAction
import todo.list.fragment.TodoListAdapter
import todo.list.item.TodoItemContentViewHolder
import todo.presentation.swapPosition

/**
 * The list's gestures: a long press picks a content row up to move it (across the done
 * indicator it changes status), a right swipe marks it done or restores it. Left drags stay with
 * the row's own menu.
 */
class SwipeCallback(
    private val leftAction: SwipeLeftAction,
    private val rightAction: SwipeRightAction,
) : ItemTouchHelper.Callback() {
    private var dragging = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Indicators and every other non-content row get 0, so they can neither move nor swipe.
        if (viewHolder !is TodoItemContentViewHolder) return 0
        // RIGHT is the only swipe ever offered, and only when canSwipe allows it, while every
        // content row may still drag up or down.
        val swipe = if (viewHolder.canSwipe()) ItemTouchHelper.RIGHT else 0
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, swipe)
    }

    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        target.adapterPosition > 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = recyclerView.adapter as? TodoListAdapter ?: return false
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // The adapter's list is captured before launching; swapPosition copies it, so each step
        // starts from the list as currently shown.
        val list = adapter.currentList
        recyclerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            adapter.toDoViewModel.swapPosition(from, to, list)
        }
        // Returning true at once lets the helper treat the step as moved without waiting for the
        // coroutine.
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder is TodoItemContentViewHolder) {
            dragging = true
            // The safe call is needed because ItemActions leaves longClickCallback null unless the
            // row's kind was given one.
            viewHolder.viewModel.longClickCallback?.handle(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val adapter = recyclerView.adapter as? TodoListAdapter ?: return
        // A row that has already been removed reports NO_POSITION, so the view model is not told,
        // but dragging still resets below.
        if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            adapter.toDoViewModel.clearView(viewHolder.adapterPosition, dragging)
        }
        dragging = false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Any direction other than RIGHT goes to the delete action.
        if (direction == ItemTouchHelper.RIGHT) rightAction(viewHolder) else leftAction(viewHolder)
    }
}

class SwipeTouchHelper(callback: SwipeCallback) : ItemTouchHelper(callback)
