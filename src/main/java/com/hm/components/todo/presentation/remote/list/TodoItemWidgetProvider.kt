package com.hm.components.todo.presentation.remote.list

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.hm.components.todo.datasource.db.TodoDatabase
import com.hm.components.todo.presentation.remote.quadrant.MatrixProvider
import com.hm.components.todo.presentation.remote.quadrant.NotUrgentAndImportantProvider
import com.hm.components.todo.presentation.remote.quadrant.NotUrgentAndNotImportantProvider
import com.hm.components.todo.presentation.remote.quadrant.UrgentAndImportantProvider
import com.hm.components.todo.presentation.remote.quadrant.UrgentAndNotImportantProvider
import app.todo.data.Priority
import app.todo.data.TodoAction
import app.todo.data.TodoItem
import app.todo.data.WidgetLocal
import app.todo.data.WidgetSlot
import app.todo.TodoDao
import app.repo.TodoQueryRepository
import app.todo.WidgetDao
import app.todo.domain.AppModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.TodoListItem
import app.repo.RepositoryManager
import app.repo.TodoWriteRepository
import app.todo.resources.TodoDrawableIds
import app.todo.resources.TodoLayoutIds
import app.todo.resources.TodoStringIds
import app.todo.resources.TodoViewIds
import theme.ColorResolver
import app.todo.widget.TodoWidgetProvider
import widgetupdate.updateItemWidget
import app.todo.updateAll
import app.todo.insertRecord
import app.todo.deleteWidget
import app.todo.getWidgets
import app.repo.queryItems

/**
 * Widget provider whose background work runs in the inherited scope; each widget's rendering is
 * delegated to updateItemWidget.
 */
class TodoItemWidgetProvider : TodoWidgetProvider() {

    companion object {

        /**
         * Deep link carrying the widget id, used as the tap target of a widget that has no item to
         * show.
         */
        fun newWidgetUri(widgetId: Int) =
            Uri.parse("${AppModule.appScheme}://todo/list?action=newWidget&widgetId=${widgetId}")

        /**
         * Draws one widget from an item, or a placeholder when item is null, and pushes it to the
         * widget host. The placeholder has default text, no priority label, muted colors and no
         * checkbox action.
         */
        fun updateItemView(context: Context, item: TodoItem?, widgetId: Int) {
            val success = item != null
            val content = item?.content
                ?: context.getString(TodoStringIds.components_todo_widget_default_content)
            val views = RemoteViews(
                context.packageName,
                TodoLayoutIds.components_todo_widget_item
            )
            val intent = Intent(context, AppModule.activityClass)
            intent.data = if (success) {
                Uri.parse("${AppModule.appScheme}://todo/list")
            } else {
                newWidgetUri(widgetId)
            }

            // Android 12 (S) and later require every PendingIntent to declare its mutability, so
            // FLAG_IMMUTABLE is added only there.
            val flag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
            // Request code 0 is shared by every widget, so PendingIntents differ only by their
            // intent data. All widgets that have an item share one open-list intent, while
            // newWidget intents differ by widgetId.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, flag)

            item?.let {
                val checkboxIntent =
                    Intent("com.hm.components.todo.item.statusChanged")
                checkboxIntent.setClass(
                    context,
                    TodoItemWidgetProvider::class.java
                )
                // The bare id is the whole URI: id 42 gives data "42". onReceive parses it back
                // with toLong, and the distinct data keeps each item's checkbox intent separate
                // under the same request code.
                checkboxIntent.data = Uri.parse("${it.id}")

                val cbPendingIntent = PendingIntent.getBroadcast(context, 0, checkboxIntent, flag)
                // Set only when an item exists, so a placeholder widget's checkbox does nothing.
                views.setOnClickPendingIntent(TodoViewIds.checkboxParent, cbPendingIntent)
            }
            views.setOnClickPendingIntent(TodoViewIds.rootView, pendingIntent)

            views.setInt(
                TodoViewIds.checkbox,
                "setBackgroundResource",
                if (item?.status == TodoAction.Done) {
                    TodoDrawableIds.components_todo_checkbox_done
                } else {
                    TodoDrawableIds.components_todo_checkbox
                }
            )
            views.setTextViewText(TodoViewIds.content, content)
            views.setTextColor(
                TodoViewIds.content,
                if (item?.status == TodoAction.Done) {
                    ColorResolver.mutedColor()
                } else {
                    ColorResolver.activeColor()
                }
            )

            // Priority label color: muted for a placeholder or a done item, otherwise the
            // priority's own color.
            views.setTextColor(
                TodoViewIds.priority, when {
                    item == null -> ColorResolver.mutedColor()
                    item.status == TodoAction.Done -> {
                        ColorResolver.mutedColor()
                    }
                    else -> {
                        item.priority.color()
                    }
                }
            )
            views.setTextViewText(
                TodoViewIds.priority,
                when (item?.priority) {
                    Priority.URGENT_AND_IMPORTANT -> context.getString(TodoStringIds.components_todo_important_and_urgent)
                    Priority.URGENT_AND_NOT_IMPORTANT -> context.getString(TodoStringIds.components_todo_not_important_and_urgent)
                    Priority.NOT_URGENT_AND_IMPORTANT -> context.getString(TodoStringIds.components_todo_important_and_not_urgent)
                    Priority.NOT_URGENT_AND_NOT_IMPORTANT -> context.getString(TodoStringIds.components_todo_not_important_and_not_urgent)
                    // A placeholder shows an empty label.
                    null -> ""
                }
            )

            // setPaintFlags replaces the whole flag set, so anti-aliasing is passed in both
            // branches. Only done items get the strike-through.
            views.setInt(
                TodoViewIds.content,
                "setPaintFlags",
                if (item?.status == TodoAction.Done) {
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                } else {
                    Paint.ANTI_ALIAS_FLAG
                }

            )

            val appWidgetManager = AppWidgetManager.getInstance(context)
            // A full update: the new views replace everything from an earlier rendering of this
            // widget.
            appWidgetManager.updateAppWidget(widgetId, views)
        }

        /**
         * Several widgets may pin the same item, so every widget bound to it is redrawn. Widgets
         * bound to other items are left untouched.
         */
        suspend fun updateWidget(context: Context, item: TodoItem) {
            val manager = RepositoryManager.ManagerHolder.instance
            val repository = manager.getRepository(TodoWriteRepository::class.java)
            val database =
                repository.database.create(WidgetDao::class.java, repository.http) as TodoDatabase
            database.widgetDao().getWidgets().forEach {
                if (it.todoId == item.id) {
                    updateItemView(context, item, it.id)
                }
            }
        }

    }

    /**
     * Drops the binding row of each removed widget, with one coroutine per id on the IO
     * dispatcher. The repository is looked up once, outside the loop.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val manager = RepositoryManager.ManagerHolder.instance
        val repository = manager.getRepository(TodoWriteRepository::class.java)
        appWidgetIds.forEach {
            scope.launch {
                withContext(Dispatchers.IO) {
                    val database =
                        repository.database.create(WidgetDao::class.java, repository.http) as TodoDatabase
                    database.widgetDao().deleteWidget(it)
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {

        intent.extras?.keySet()?.joinToString { it }
        intent.action
        // Every intent goes to the base provider first; then only the two custom actions below are
        // handled, and any other action falls through to Unit.
        super.onReceive(context, intent)
        when (intent.action) {
            "com.hm.components.todo.item.pinned" -> {
                val item = intent.extras?.getSerializable("pinned_item") as? TodoListItem
                if (item == null) {
                    return
                }
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val widgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        TodoItemWidgetProvider::class.java
                    )
                )

                // Widget ids only grow, so the newly placed widget has the highest.
                widgetIds.sort()
                val appWidgetId: Int = widgetIds.last()
                scope.launch {

                    withContext(Dispatchers.IO) {
                        val manager = RepositoryManager.ManagerHolder.instance
                        val repository = manager.getRepository(TodoWriteRepository::class.java)
                        val database =
                            repository.database.create(WidgetDao::class.java, repository.http) as TodoDatabase
                        database.widgetDao().insertRecord(
                            WidgetLocal(
                                appWidgetId,
                                item.todo.id
                            )
                        )
                    }

                    // This runs only after withContext returns, so the binding row is stored
                    // before updateItemWidget renders the new widget.
                    onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(appWidgetId))
                    Toast.makeText(context, TodoStringIds.components_todo_widget_item_success, Toast.LENGTH_SHORT).show()
                }
            }
            "com.hm.components.todo.item.statusChanged" -> {
                val itemId = try {
                    // The data is the bare id set in updateItemView. Null data turns into the text
                    // "null", fails to parse, and becomes -1.
                    intent.data.toString().toLong()
                } catch (e: Exception) {
                    Log.e("TodoItemProvider", "parse", e)
                    -1L
                }
                // A parse failure (-1) or a negative id leaves nothing to toggle, so the intent
                // data is forwarded to the app's activity instead. FLAG_ACTIVITY_NEW_TASK is
                // required when starting an activity from a receiver context.
                if (itemId < 0) {
                    try {
                        val launchIntent = Intent(context, AppModule.activityClass)
                        launchIntent.data = intent.data
                        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(launchIntent)
                    } catch (e: Exception) {
                        Log.e("TodoItemProvider", "startActivity", e)
                    }
                    Log.e("TodoItemProvider", "id: ${itemId}, return")
                    return
                }
                // All widget ids are gathered before the coroutine starts, so the result handler
                // only has to refresh them.
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val itemIds =
                    appWidgetManager.getAppWidgetIds(
                        ComponentName(
                            context,
                            TodoItemWidgetProvider::class.java
                        )
                    )
                val uiIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        UrgentAndImportantProvider::class.java
                    )
                )
                val uniIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        UrgentAndNotImportantProvider::class.java
                    )
                )
                val nuiIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        NotUrgentAndImportantProvider::class.java
                    )
                )
                val nuniIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        NotUrgentAndNotImportantProvider::class.java
                    )
                )
                // Each single-quadrant widget refreshes one list view, so their ids are merged.
                // Matrix widgets hold all four lists and are notified separately.
                val quadrantIds = (uiIds + uniIds + nuiIds + nuniIds)
                val matrixIds =
                    appWidgetManager.getAppWidgetIds(ComponentName(context, MatrixProvider::class.java))
                scope.launch {
                    withContext(Dispatchers.IO) {
                        tryUpdateDB(itemId)
                    }.also {
                        // NotFound, meaning the id is absent or not a content row, changes nothing
                        // and shows no message.
                        when (it) {
                            UpdateResult.LimitReached -> Toast.makeText(
                                context,
                                TodoStringIds.components_todo_max_error,
                                Toast.LENGTH_SHORT
                            ).show()
                            is UpdateResult.Success -> {
                                // Redraws every single-item widget, not only the ones bound to the
                                // toggled item.
                                onUpdate(context, appWidgetManager, itemIds)

                                quadrantIds.forEach {
                                    appWidgetManager.notifyAppWidgetViewDataChanged(it, TodoViewIds.listView)
                                }
                                matrixIds.forEach {
                                    appWidgetManager.notifyAppWidgetViewDataChanged(it, TodoViewIds.uiListView)
                                    appWidgetManager.notifyAppWidgetViewDataChanged(it, TodoViewIds.uniListView)
                                    appWidgetManager.notifyAppWidgetViewDataChanged(it, TodoViewIds.nuiListView)
                                    appWidgetManager.notifyAppWidgetViewDataChanged(it, TodoViewIds.nuniListView)
                                }
                                LocalBroadcastManager.getInstance(context)
                                    .sendBroadcast(Intent("com.hm.components.todo.remoteData.changed"))
                            }
                            UpdateResult.NotFound -> Unit
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // One coroutine per widget id; the renders run independently, so the order in which they
        // finish is not fixed.
        appWidgetIds.forEach {
            scope.launch {
                updateItemWidget(context, it)
            }
        }
    }

    /**
     * What a tick did to the store.
     */
    sealed class UpdateResult {
        /**
         * The id matched no content row, so nothing was written.
         */
        object NotFound : UpdateResult()

        /**
         * Restoring was refused because the item's priority already holds the maximum number of
         * pending items.
         */
        object LimitReached : UpdateResult()

        /**
         * Holds the item as stored, with its new status and renumbered position.
         */
        data class Success(val item: TodoItem) : UpdateResult()
    }

    /**
     * Toggles the item between done and pending, as the list does: a done item sits just below
     * the done indicator, a restored one at the top of the pending section. Restoring into a
     * priority that already has 5 open items is refused.
     */
    private suspend fun tryUpdateDB(itemId: Long): UpdateResult {
        val repository = RepositoryManager.ManagerHolder.instance.getRepository(TodoQueryRepository::class.java)
        // Sorting by position puts rows in list order, so the index arithmetic below matches the
        // on-screen order.
        val items = repository.queryItems().sortedBy { it.position }.toMutableList()
        val item = items.firstOrNull { it.id == itemId && it.type == WidgetSlot.CONTENT } ?: return UpdateResult.NotFound
        // done is the new state: true means the item, currently not Done, is about to become done.
        val done = item.status != TodoAction.Done
        // When restoring, the item itself is still Done, so it is not counted.
        val openInPriority = items.count {
            it.type == WidgetSlot.CONTENT && it.status == TodoAction.Pending && it.priority == item.priority
        }
        // Example: five pending URGENT_AND_IMPORTANT items block restoring a sixth. Marking an
        // item done is never limited.
        if (!done && openInPriority >= 5) return UpdateResult.LimitReached
        items.remove(item)
        val changed = item.copy(status = if (done) TodoAction.Done else TodoAction.Pending, statusUpdatedTime = System.currentTimeMillis())
        // Looked up after the removal, so the index already allows for the removed row. With no
        // indicator, -1 puts a done item at index 0.
        val doneIndicator = items.indexOfFirst { it.type == WidgetSlot.DONE_INDICATOR }
        // Trace: rows [H, A, B, indicator, C]; marking A done removes it to give [H, B, indicator,
        // C]; the indicator is at 2, so A goes in at 3, giving [H, B, indicator, A, C]. A restored
        // item goes to index 1, right after the first row.
        items.add(if (done) doneIndicator + 1 else 1, changed)
        // Every row gets a fresh 0-based position, so the whole list is written back, not only the
        // changed row.
        val renumbered = items.mapIndexed { index, it -> it.copy(position = index) }
        (repository.database.create(TodoDao::class.java, repository.http) as TodoDatabase).todoDao().updateAll(renumbered)
        // Returns the stored copy of the item, with its new status and position.
        return UpdateResult.Success(renumbered.first { it.id == itemId })
    }
}
