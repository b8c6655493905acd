package todo.list.action

import todo.list.fragment.ContentCallback
import todo.list.fragment.ContentCheckCallback
import todo.list.fragment.ContentClickCallback
import todo.list.fragment.ContentDeleteCallback
import todo.list.fragment.ContentLongClickCallback
import todo.list.fragment.DoneCallback
import todo.list.fragment.DoneClearCallback

/**
 * What a list row can ask of the list: the done indicator's fold and clear, a content row's edit,
 * done or restore, priority, drag and delete. The adapter builds one per row with the actions
 * that its kind of row uses.
 */
class ItemActions(
    @JvmField val onExpandClick: DoneCallback? = null,
    @JvmField val onDeleteClick: DoneClearCallback? = null,
    @JvmField val contentCallback: ContentCallback? = null,
    @JvmField val checkCallback: ContentCheckCallback? = null,
    @JvmField val clickCallback: ContentClickCallback? = null,
    @JvmField val longClickCallback: ContentLongClickCallback? = null,
    @JvmField val deleteCallback: ContentDeleteCallback? = null,
)
