package todo.list.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.todo.data.WidgetSlot
import todo.list.action.ItemActions
import todo.list.item.DoneIndicatorViewHolder
import todo.list.item.PendingIndicatorViewHolder
import todo.list.item.TodoItemContentViewHolder
import todo.list.item.TodoItemViewHolder
import todo.model.TodoItem
import todo.model.slotOf
import todo.presentation.DiffPayload
import todo.presentation.ToDoViewModel
import todo.presentation.TodoDiffCallback
import java.util.concurrent.ConcurrentLinkedDeque

class TodoListAdapter(internal val toDoViewModel: ToDoViewModel) : ListAdapter<TodoItem, RecyclerView.ViewHolder>(@Suppress("UNCHECKED_CAST") (TodoDiffCallback() as DiffUtil.ItemCallback<TodoItem>)) {
    /**
     * Holds the currently bound holders. The contains check before each add keeps a holder in it
     * at most once, and that check is a linear scan.
     */
    private val pendingHolders = ConcurrentLinkedDeque<TodoItemViewHolder>()

  /**
   * This ordinal is matched in onCreateViewHolder, and any slot other than the two indicators
   * becomes a content row.
   */
  override fun getItemViewType(position: Int): Int {
    val params = getItem(position).slotOf()
    return params.ordinal
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as TodoItemViewHolder).apply {
      this.itemData = getItem(position)
      bind()
      if (this !in pendingHolders) pendingHolders.add(this)
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder, position: Int,
    payloads: MutableList<Any>
  ) {
    (holder as TodoItemViewHolder).apply {
      // Empty payloads means a full rebind. Otherwise only the first payload is used, and it must
      // be a DiffPayload or the cast throws.
      if (payloads.isEmpty()) {
        this.itemData = getItem(position)
        bind()
        if (this !in pendingHolders) pendingHolders.add(this)
      } else {
          // Reads the item from the view model's list at this position rather than from the
          // adapter's submitted list.
          update(toDoViewModel.todoList[position], payloads[0] as DiffPayload)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      // Casts the parent to RecyclerView, which throws if the adapter is hosted in another kind of
      // view.
      WidgetSlot.PENDING_INDICATOR.ordinal -> PendingIndicatorViewHolder(parent as RecyclerView)
      WidgetSlot.DONE_INDICATOR.ordinal -> DoneIndicatorViewHolder(parent as RecyclerView, ItemActions(DoneCallback(this), DoneClearCallback(this)))
      else -> TodoItemContentViewHolder(
        parent as RecyclerView,
        ItemActions(
          contentCallback = ContentCallback(this),
          checkCallback = ContentCheckCallback(this),
          clickCallback = ContentClickCallback(this),
          longClickCallback = ContentLongClickCallback(this),
          deleteCallback = ContentDeleteCallback(this)
        )
      )
    }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    (holder as TodoItemViewHolder).apply {
      toString()
      // Dropping the holder here keeps pendingHolders limited to holders that are still bound to
      // data.
      pendingHolders.remove(this)
    }
  }
}
