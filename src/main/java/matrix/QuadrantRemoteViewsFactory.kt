/*
 * Supplies a collection widget's rows for one priority. onDataSetChanged reloads the items from
 * the business layer, and the count, the row views and the ids are all read from that cached list,
 * so they stay consistent between reloads. Each row's fill-in intent carries the item id as its
 * data URI, and the list's template intent is completed with it.
 */
package matrix

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.domain.BusinessDomain
import app.domain.DomainRegistry
import app.todo.data.Priority
import app.todo.data.TodoItem
import app.todo.resources.TodoLayoutIds
import app.todo.resources.TodoViewIds

/**
 * The rows of a quadrant list in a widget: the open items of [priority], each with a tick that
 * fills the item's id into the list's done template.
 */
class QuadrantRemoteViewsFactory(private val context: Context, private val priority: Priority) : RemoteViewsService.RemoteViewsFactory {
    private var items: List<TodoItem> = emptyList()

    override fun onCreate() = Unit

    override fun onDataSetChanged() {
        // Runs whenever the widget's data is refreshed; the registry's business object must be a
        // BusinessDomain, or the cast throws.
        items = (DomainRegistry.Holder.instance.getBusiness() as BusinessDomain).business.getTodosByPriority(priority)
    }

    override fun onDestroy() {
        items = emptyList()
    }

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews {
        val item = items[position]
        return RemoteViews(context.packageName, TodoLayoutIds.components_todo_widget_quadrant_item).apply {
            setTextViewText(TodoViewIds.content, item.content)
            // Example: an item with id 42 gives a fill-in intent whose data is the URI "42".
            setOnClickFillInIntent(TodoViewIds.checkboxParent, Intent().setData(Uri.parse("${item.id}")))
        }
    }

    override fun getLoadingView(): RemoteViews = RemoteViews(context.packageName, TodoLayoutIds.components_todo_widget_quadrant_progress)

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * The ids come from the items themselves, so stable ids let the widget host keep rows matched
     * across reloads.
     */
    override fun hasStableIds(): Boolean = true
}
