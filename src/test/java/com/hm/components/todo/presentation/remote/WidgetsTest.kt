/*
 * Drives the app's home-screen widgets under Robolectric, with a shadow AppWidgetManager that
 * records pin requests. Widgets are created through the shadow manager and broadcasts are sent
 * straight to the providers. After each step, AppState.settle runs the main looper until the
 * background database work and the widget refresh have landed. Each test then reads back two
 * things: the RemoteViews the manager last received, and the rows WidgetDao stored. Every test
 * starts from AppState.fresh, so no widget row, item or singleton carries over from the one
 * before.
 */
package com.hm.components.todo.presentation.remote

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.widget.TextView
import app.repo.RepositoryManager
import app.repo.TodoWriteRepository
import app.todo.TodoDao
import app.todo.WidgetDao
import app.todo.data.TodoItem
import app.todo.data.WidgetSlot
import app.todo.insertAll
import app.todo.getMatrixWidgets
import app.todo.data.Priority
import app.todo.data.TodoAction
import app.todo.getQuadrantWidgets
import app.todo.resources.TodoLayoutIds
import app.todo.resources.TodoViewIds
import app.todo.getWidgets
import com.hm.components.todo.datasource.db.TodoDatabase
import com.hm.components.todo.presentation.remote.list.TodoItemConfigActivity
import com.hm.components.todo.presentation.remote.list.TodoItemWidgetProvider
import com.hm.components.todo.presentation.remote.quadrant.MatrixProvider
import com.hm.components.todo.presentation.remote.quadrant.NotUrgentAndImportantProvider
import com.hm.components.todo.presentation.remote.quadrant.UrgentAndNotImportantProvider
import com.hm.less.R
import kotlinx.coroutines.runBlocking
import matrix.QuadrantRemoteViewsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.PinRecordingAppWidgetManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppState
import testing.Screens.holder
import testing.Screens.list
import testing.Screens.startConsented
import testing.Screens.stored
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PinRecordingAppWidgetManager::class])
class WidgetsTest {
    /**
     * Both are getters, so the application and manager are looked up on each use rather than once
     * when the test object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(app)

    /**
     * This resets the singletons and reruns App.onCreate before each test.
     */
    @Before
    fun freshProcess() {
        AppState.fresh()
    }

    private fun dao() = RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
        .let { it.database.create(WidgetDao::class.java, it.http) as TodoDatabase }.widgetDao()

    /**
     * Inflates the RemoteViews last pushed for widgetId and finds the view. The !! fails the test
     * right here if the layout lacks that id.
     */
    private fun text(widgetId: Int, viewId: Int) = shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(viewId)!!

    private fun tick(id: Long) {
        app.sendBroadcast(Intent("com.hm.components.todo.item.statusChanged").setClass(app, TodoItemWidgetProvider::class.java).setData(Uri.parse("$id")))
        AppState.settle()
    }

    @Test
    fun theConfigureStepOpensTheListAndTheNextItemIsPinnedToTheWidget() {
        startConsented()
        // A freshly created item widget shows the default content until some item is bound to it.
        val widgetId = shadowOf(manager).createWidget(TodoItemWidgetProvider::class.java, TodoLayoutIds.components_todo_widget_item)
        AppState.settle()
        assertEquals(app.getString(R.string.components_todo_widget_default_content), text(widgetId, TodoViewIds.content).text)

        val config = Robolectric.buildActivity(TodoItemConfigActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        // The configure step accepts the id, finishes with RESULT_OK and starts the list through a
        // link that carries action=newWidget and the widget id.
        assertEquals(Activity.RESULT_OK, shadowOf(config).resultCode)
        val link = shadowOf(config).nextStartedActivity
        assertEquals("less://todo/list?action=newWidget&widgetId=$widgetId", link.dataString)

        val host = startConsented(link).get()
        val listView = host.list().todoListViewBinding.todolistviewBinding
        // The list keeps the id from the link as its pending target, so the next item entered is
        // bound to this widget.
        assertEquals(widgetId, listView.pendingPosition)
        listView.foldInput.setText("钉在小组件上")
        // Pressing the IME's done action submits the typed text as a new item.
        listView.foldInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        AppState.settle()
        // Exactly one widget row exists and it points at the new item. The widget then shows that
        // item's content and URGENT_AND_IMPORTANT as both the label and the colour.
        assertEquals(stored().first { it.content == "钉在小组件上" }.id, runBlocking { dao().getWidgets() }.single().todoId)
        assertEquals("钉在小组件上", text(widgetId, TodoViewIds.content).text)
        assertEquals(app.getString(R.string.components_todo_important_and_urgent), text(widgetId, TodoViewIds.priority).text)
        assertEquals(Priority.URGENT_AND_IMPORTANT.color(), text(widgetId, TodoViewIds.priority).currentTextColor)
    }

    @Test
    fun anItemsWidgetMenuAsksTheLauncherToPinItsWidget() {
        // Pinning must report as supported. The recorded requests live on the shadow class, so
        // they are cleared here to drop any left by earlier tests.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        PinRecordingAppWidgetManager.requests.clear()
        val list = startConsented().get().list()
        (list.holder("左滑使用功能菜单") as todo.list.item.TodoItemContentViewHolder).viewBinding.widgetParent.performClick()
        // Clicking the widget entry sends exactly one pin request. Its callback's saved intent
        // carries the pinned action and the item as a serializable extra, which the provider
        // receives once the launcher has placed the widget.
        val (provider, callback) = PinRecordingAppWidgetManager.requests.single()
        assertEquals(TodoItemWidgetProvider::class.java.name, provider.className)
        val pinned = shadowOf(callback).savedIntent
        assertEquals("com.hm.components.todo.item.pinned", pinned.action)
        assertEquals("左滑使用功能菜单", (pinned.getSerializableExtra("pinned_item") as model.TodoListItem).todo.content)
    }

    @Test
    fun theConfigureStepRefusesMissingOrInvalidIds() {
        // A missing id extra and an explicit INVALID_APPWIDGET_ID both cancel the configure step,
        // but each shows its own error toast.
        val missing = Robolectric.buildActivity(TodoItemConfigActivity::class.java, Intent()).setup().get()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(missing).resultCode)
        assertEquals(app.getString(R.string.components_todo_widget_item_error), ShadowToast.getTextOfLatestToast())
        val invalid = Robolectric.buildActivity(TodoItemConfigActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)).setup().get()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(invalid).resultCode)
        assertEquals(app.getString(R.string.components_todo_widget_item_error_id), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tickingTheItemWidgetTogglesDoneAndPending() {
        startConsented()
        val item = stored().first { it.content == "右滑完成待办" }
        // Two item widgets exist. The pinned broadcast is expected to bind the item to the newer
        // one only, so the older keeps the default content.
        val older = shadowOf(manager).createWidget(TodoItemWidgetProvider::class.java, TodoLayoutIds.components_todo_widget_item)
        val widgetId = shadowOf(manager).createWidget(TodoItemWidgetProvider::class.java, TodoLayoutIds.components_todo_widget_item)
        app.sendBroadcast(Intent(app, TodoItemWidgetProvider::class.java).setAction("com.hm.components.todo.item.pinned")
            .putExtra("pinned_item", model.TodoListItem(item)))
        AppState.settle()
        assertEquals(item.content, text(widgetId, TodoViewIds.content).text)
        assertEquals(app.getString(R.string.components_todo_widget_default_content), text(older, TodoViewIds.content).text)

        // Each tick flips the status. Pending becomes Done with the content struck through, and
        // the next tick sets it back to Pending.
        tick(item.id)
        assertEquals(TodoAction.Done, stored().first { it.id == item.id }.status)
        assertTrue(text(widgetId, TodoViewIds.content).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        tick(item.id)
        assertEquals(TodoAction.Pending, stored().first { it.id == item.id }.status)
        val before = stored().toString()
        // An id with no stored item must change nothing, which is checked by comparing toString
        // snapshots of the whole stored list.
        tick(9999)
        assertEquals(before, stored().toString())

        // This leaves the item Done, then adds five open URGENT_AND_NOT_IMPORTANT items, so the
        // next tick would reopen the item into a priority that is already full.
        tick(item.id)
        val repository = RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
        runBlocking {
            (repository.database.create(TodoDao::class.java, repository.http) as TodoDatabase).todoDao()
                .insertAll((1..5).map { TodoItem("满 $it", Priority.URGENT_AND_NOT_IMPORTANT, 0, TodoAction.Pending, 20 + it, WidgetSlot.CONTENT) })
        }
        // Reopening is refused: the status stays Done and the max-error toast is shown.
        tick(item.id)
        assertEquals(TodoAction.Done, stored().first { it.id == item.id }.status)
        assertEquals(app.getString(R.string.components_todo_max_error), ShadowToast.getTextOfLatestToast())

        // Deleting the widget through the standard broadcast removes its row, leaving no widget
        // rows at all.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(app, TodoItemWidgetProvider::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        AppState.settle()
        assertEquals(emptyList<Any>(), runBlocking { dao().getWidgets() })
    }

    @Test
    fun changesInTheAppUpdateThePinnedItemWidget() {
        val host = startConsented().get()
        val item = stored().first { it.content == "下拉新建待办" }
        val widgetId = shadowOf(manager).createWidget(TodoItemWidgetProvider::class.java, TodoLayoutIds.components_todo_widget_item)
        app.sendBroadcast(Intent(app, TodoItemWidgetProvider::class.java).setAction("com.hm.components.todo.item.pinned")
            .putExtra("pinned_item", model.TodoListItem(item)))
        AppState.settle()
        (host.list().holder("下拉新建待办") as todo.list.item.TodoItemContentViewHolder).viewBinding.contentParent.performClick()
        AppState.settle()
        assertEquals(app.getString(R.string.components_todo_not_important_and_urgent), text(widgetId, TodoViewIds.priority).text)
    }

    @Test
    fun quadrantWidgetsListTheirOpenItemsAndAreStoredWhenPlacedOrPinned() {
        startConsented()
        // Placing a quadrant widget stores an (id, priority) row for it and draws that priority's
        // label and colour.
        val widgetId = shadowOf(manager).createWidget(UrgentAndNotImportantProvider::class.java, TodoLayoutIds.components_todo_widget_quadrant)
        AppState.settle()
        assertEquals(listOf(widgetId to Priority.URGENT_AND_NOT_IMPORTANT), runBlocking { dao().getQuadrantWidgets() }.map { it.id to it.priority })
        assertEquals(app.getString(R.string.components_todo_not_important_and_urgent), text(widgetId, TodoViewIds.priority).text)
        assertEquals(Priority.URGENT_AND_NOT_IMPORTANT.color(), text(widgetId, TodoViewIds.priority).currentTextColor)
        // The factory is built directly for that priority. onDataSetChanged runs on another thread
        // and is joined, so its rows are loaded before count is read: two open items, with the
        // seeded item first.
        val factory = QuadrantRemoteViewsFactory(app, Priority.URGENT_AND_NOT_IMPORTANT)
        thread { factory.onDataSetChanged() }.join()
        assertEquals(2, factory.count)
        val row = factory.getViewAt(0).apply(app, null)
        assertEquals("右滑完成待办", row.findViewById<TextView>(TodoViewIds.content)!!.text)

        // A pinned broadcast for a widget that is already stored adds no second row. It only shows
        // the success toast.
        app.sendBroadcast(Intent(app, UrgentAndNotImportantProvider::class.java).setAction("com.hm.components.todo.urgentAndNotImportant.pinned"))
        AppState.settle()
        assertEquals(listOf(widgetId to Priority.URGENT_AND_NOT_IMPORTANT), runBlocking { dao().getQuadrantWidgets() }.map { it.id to it.priority })
        assertEquals(app.getString(R.string.components_todo_widget_quadrant_success), ShadowToast.getTextOfLatestToast())

        // Deleting the quadrant widget clears its stored row.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(app, UrgentAndNotImportantProvider::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        AppState.settle()
        assertEquals(emptyList<Any>(), runBlocking { dao().getQuadrantWidgets() })
    }

    @Test
    fun theMatrixWidgetIsStoredWhenPinnedAndOpensTheQuadrants() {
        startConsented()
        // Placing a matrix widget stores its id in the matrix rows.
        val widgetId = shadowOf(manager).createWidget(MatrixProvider::class.java, TodoLayoutIds.components_todo_widget_matrix)
        AppState.settle()
        assertEquals(listOf(widgetId), runBlocking { dao().getMatrixWidgets() }.map { it.id })
        app.sendBroadcast(Intent(app, MatrixProvider::class.java).setAction("com.hm.components.todo.matrix.pinned"))
        AppState.settle()
        assertEquals(app.getString(R.string.components_todo_widget_matrix_success), ShadowToast.getTextOfLatestToast())
        // Clicking the matrix widget's parent view starts the app on the quadrant link.
        shadowOf(manager).getViewFor(widgetId).findViewById<android.view.View>(TodoViewIds.parent)!!.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals("less://todo/quadrant", open.dataString)

        // Deleting the matrix widget empties the matrix rows.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(app, MatrixProvider::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        AppState.settle()
        assertEquals(emptyList<Any>(), runBlocking { dao().getMatrixWidgets() })
    }
}
