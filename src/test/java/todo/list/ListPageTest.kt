/*
 * Tests the to-do list page under Robolectric: a consented user starts HostActivity, the test acts
 * on real views, swipe actions or the drag callback, and then checks both the adapter's current
 * list and the stored rows. Each test begins with AppState.fresh() and calls AppState.settle()
 * after every action, before asserting. Most tests rely on the seeded list of a pending indicator,
 * five open items, a done indicator and one done item. fill stores extra rows before startup to
 * reach the five-per-priority limit.
 */
package todo.list

import android.graphics.drawable.ColorDrawable
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.todo.updateAll
import todo.list.fragment.SwipeLeftAction
import todo.list.item.DoneIndicatorViewHolder
import todo.list.recycler.SwipeCallback
import testing.Screens.recycler
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.datastore.AppDataStore
import app.repo.RepositoryManager
import app.repo.TodoQueryRepository
import app.todo.TodoDao
import app.todo.data.Priority
import app.todo.data.TodoAction
import app.todo.data.TodoItem
import app.todo.insertAll
import com.hm.components.todo.datasource.db.TodoDatabase
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import todo.list.fragment.SwipeRightAction
import app.todo.data.WidgetSlot
import com.hm.less.R
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppState
import testing.Screens.addThroughFold
import testing.Screens.contents
import testing.Screens.holder
import testing.Screens.list
import testing.Screens.parent
import testing.Screens.startConsented
import testing.Screens.stored
import todo.list.item.TodoItemContentViewHolder

@RunWith(RobolectricTestRunner::class)
class ListPageTest {
    @Before
    fun freshProcess() {
        AppState.fresh()
    }

    @Test
    fun seededItemsShowInOrderWithTheirColoursAndDailyLine() {
        val activity = startConsented().get()
        val list = activity.list()
        val rows = list.todoListAdapter.currentList.map { it.data }
        // The seeded page holds eight rows: the pending indicator, five open items, the done
        // indicator and one done item.
        assertEquals(listOf(WidgetSlot.PENDING_INDICATOR, WidgetSlot.CONTENT, WidgetSlot.CONTENT, WidgetSlot.CONTENT, WidgetSlot.CONTENT,
            WidgetSlot.CONTENT, WidgetSlot.DONE_INDICATOR, WidgetSlot.CONTENT), rows.map { it.type })
        // Positions must equal the list indices 0 to 7, so position is a gapless order over
        // indicators and items alike.
        assertEquals(rows.indices.toList(), rows.map { it.position })
        // Each open row's priority strip must be a ColorDrawable of priority.color(), and its text
        // must not be struck through.
        rows.filter { it.type == WidgetSlot.CONTENT && it.status == TodoAction.Pending }.forEach {
            val holder = list.holder(it.content) as TodoItemContentViewHolder
            assertEquals(it.priority.color(), (holder.viewBinding.priority.background as ColorDrawable).color)
            assertFalse(holder.viewBinding.content.paint.isStrikeThruText)
        }
        // The single done item, last in the list, is struck through and not focusable, so its text
        // cannot be edited.
        val done = list.holder(rows.last().content) as TodoItemContentViewHolder
        assertTrue(done.viewBinding.content.paint.isStrikeThruText)
        assertFalse(done.viewBinding.content.isFocusable)

        val lines = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.components_todo_raise_list)
        val daily = { a: com.hm.less.presentation.HostActivity -> a.parent().todoViewBinding.raiseValue.text.toString() }
        assertEquals(lines[0], daily(activity))
        val store = ServiceLocator.Holder.instance.get(AppDataStore::class.java)
        // A first start shows lines[0]. Moving lastUsedDate back 86,400,000 ms (24 × 60 × 60 ×
        // 1000, one day) makes the next start show lines[1]. A third start on the same day still
        // shows lines[1], so the line changes on a new day, not on every launch.
        store.putLong("lastUsedDate", System.currentTimeMillis() - 24L * 60 * 60 * 1000)
        assertEquals(lines[1], daily(startConsented().get()))
        assertEquals(lines[1], daily(startConsented().get()))
    }

    @Test
    fun pullingDownAddsATypedItemAtTheTopOfTheFirstPriorityWithRoom() {
        val list = startConsented().get().list()
        val listView = list.todoListViewBinding.todolistviewBinding
        // Expanding the app bar without animation must by itself give the fold input focus.
        listView.appBar.setExpanded(true, false)
        AppState.settle()
        assertTrue(listView.foldInput.hasFocus())
        // The surrounding spaces are trimmed, and the item appears at index 1, just under the
        // pending indicator, in URGENT_AND_IMPORTANT.
        list.addThroughFold("  买牛奶  ")
        val top = list.todoListAdapter.currentList[1].data
        assertEquals("买牛奶", top.content)
        assertEquals(Priority.URGENT_AND_IMPORTANT, top.priority)
        assertEquals(top.toString(), stored().first { it.content == "买牛奶" }.toString())
        assertFalse(listView.foldInput.hasFocus())

        val before = stored().size
        // Text made only of spaces is dropped, so the stored count stays the same.
        list.addThroughFold("   ")
        assertEquals(before, stored().size)
    }

    @Test
    fun addingIsRefusedWhenEveryPriorityHoldsFive() {
        // With every priority at five, adding stores nothing and shows the max-error toast.
        fill(Priority.values().toList())
        val list = startConsented().get().list()
        val before = stored().size
        list.addThroughFold("再加一个")
        assertEquals(before, stored().size)
        assertEquals(list.getString(R.string.components_todo_max_error), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Stores the two indicators and five open items in each of [priorities] before the app starts.
     */
    private fun fill(priorities: List<Priority>) {
        // Positions follow items.size at each insert, so they have no gaps: with two priorities
        // the indicator is 0, the items are 1 to 10 and the done indicator is 11. Contents read
        // like "URGENT_AND_IMPORTANT 0", which later tests look up.
        val items = mutableListOf(TodoItem("Pending Indicator", Priority.URGENT_AND_IMPORTANT, 0, TodoAction.Pending, 0, WidgetSlot.PENDING_INDICATOR))
        priorities.forEach { p -> repeat(5) { items += TodoItem("$p $it", p, 0, TodoAction.Pending, items.size, WidgetSlot.CONTENT) } }
        items += TodoItem("Done Indicator", Priority.URGENT_AND_IMPORTANT, 0, TodoAction.Done, items.size, WidgetSlot.DONE_INDICATOR)
        val repository = RepositoryManager.ManagerHolder.instance.getRepository(TodoQueryRepository::class.java)
        // Inserts straight through the DAO, with runBlocking waiting for it, so the rows exist
        // before startConsented() loads the list.
        runBlocking { (repository.database.create(TodoDao::class.java, repository.http) as TodoDatabase).todoDao().insertAll(items) }
    }

    @Test
    fun swipingRightOrTheLeftMenuMarksDoneAndRestores() {
        val list = startConsented().get().list()
        // The action is called on the holder directly, as a right swipe would call it; the item
        // must then sit first after the done indicator, with status Done.
        SwipeRightAction(list)(list.holder("右滑完成待办"))
        AppState.settle()
        assertEquals("右滑完成待办", stored().dropWhile { it.type != WidgetSlot.DONE_INDICATOR }[1].content)
        assertEquals(TodoAction.Done, stored().first { it.content == "右滑完成待办" }.status)

        // Swiping the done item right again restores it to the top of the open items, at
        // stored()[1] right after the pending indicator, as Pending.
        SwipeRightAction(list)(list.holder("右滑完成待办"))
        AppState.settle()
        assertEquals("右滑完成待办", stored()[1].content)
        assertEquals(TodoAction.Pending, stored()[1].status)

        val row = list.holder("左滑使用功能菜单") as TodoItemContentViewHolder
        // An open row's left-menu tip shows the done label; clicking leftMenu marks the item Done,
        // and the tip changes to the recover label.
        assertEquals(list.getString(R.string.components_todo_item_done), row.viewBinding.leftMenuTips.text)
        row.itemView.findViewById<android.view.View>(R.id.leftMenu)!!.performClick()
        AppState.settle()
        assertEquals(TodoAction.Done, stored().first { it.content == "左滑使用功能菜单" }.status)
        // The holder is looked up again because the row moved when its status changed.
        val doneRow = list.holder("左滑使用功能菜单") as TodoItemContentViewHolder
        assertEquals(list.getString(R.string.components_todo_item_recover), doneRow.viewBinding.leftMenuTips.text)
    }

    @Test
    fun tappingTheBlankAreaMovesToTheNextPriorityWithRoom() {
        val list = startConsented().get().list()
        (list.holder("下拉新建待办") as TodoItemContentViewHolder).viewBinding.contentParent.performClick()
        AppState.settle()
        assertEquals(Priority.URGENT_AND_NOT_IMPORTANT, stored().first { it.content == "下拉新建待办" }.priority)
    }

    @Test
    fun tappingSkipsAFullPriorityWithAToast() {
        // With the first two priorities full, a tap on an URGENT_AND_IMPORTANT item skips
        // URGENT_AND_NOT_IMPORTANT and lands in NOT_URGENT_AND_IMPORTANT, with the change-priority
        // toast.
        fill(listOf(Priority.URGENT_AND_IMPORTANT, Priority.URGENT_AND_NOT_IMPORTANT))
        val list = startConsented().get().list()
        (list.holder("URGENT_AND_IMPORTANT 0") as TodoItemContentViewHolder).viewBinding.contentParent.performClick()
        AppState.settle()
        assertEquals(Priority.NOT_URGENT_AND_IMPORTANT, stored().first { it.content == "URGENT_AND_IMPORTANT 0" }.priority)
        assertEquals(list.getString(R.string.components_todo_change_priority), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tappingKeepsThePriorityWhenNoneHasRoom() {
        // When every priority is full, the tap keeps the item's priority and shows the max-error
        // toast instead.
        fill(Priority.values().toList())
        val list = startConsented().get().list()
        (list.holder("NOT_URGENT_AND_IMPORTANT 2") as TodoItemContentViewHolder).viewBinding.contentParent.performClick()
        AppState.settle()
        assertEquals(Priority.NOT_URGENT_AND_IMPORTANT, stored().first { it.content == "NOT_URGENT_AND_IMPORTANT 2" }.priority)
        assertEquals(list.getString(R.string.components_todo_max_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun typingIntoAnItemStoresTheNewTextWhenTheKeyboardIsDone() {
        val list = startConsented().get().list()
        val content = (list.holder("下拉新建待办") as TodoItemContentViewHolder).viewBinding.content
        content.requestFocus()
        content.setText("下拉新建一条待办")
        val info = EditorInfo()
        val input = content.onCreateInputConnection(info)!!
        // The input connection exposes the imeOptions the keyboard would get;
        // IME_FLAG_NO_ENTER_ACTION must be clear so that the keyboard shows an action key, and
        // performing the masked action acts as pressing that key.
        assertEquals(0, info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        input.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
        AppState.settle()
        // A count of 1 checks that the edit was stored in place, not added as a second row.
        assertEquals(1, stored().count { it.content == "下拉新建一条待办" })

        val next = (list.holder("右滑完成待办") as TodoItemContentViewHolder).viewBinding.content
        next.requestFocus()
        next.setText("键盘收起时保存")
        // A back key dispatched before the IME, as when the keyboard is closed, must also save the
        // typed text.
        list.todoListViewBinding.root.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        AppState.settle()
        assertEquals(1, stored().count { it.content == "键盘收起时保存" })
    }

    @Test
    fun deletingFromTheMenuRemovesTheItemAndKeepsTheOrder() {
        val list = startConsented().get().list()
        (list.holder("右滑完成待办") as TodoItemContentViewHolder).viewBinding.deleteParent.performClick()
        AppState.settle()
        // After the delete, the four other open items keep their order and the positions are
        // renumbered without a gap.
        val rows = stored()
        assertTrue(rows.none { it.content == "右滑完成待办" })
        assertEquals(listOf("下拉新建待办", "左滑使用功能菜单", "点击空白处改变优先级", "长按空白处可拖拽改变位置"), rows.contents(TodoAction.Pending))
        assertEquals(rows.indices.toList(), rows.map { it.position })
    }

    @Test
    fun draggingReordersAndCrossingTheDoneLineSwitchesStatus() {
        val list = startConsented().get().list()
        val recycler = list.recycler()
        // The callback is driven without an ItemTouchHelper, calling its drag hooks in the order a
        // drag would: onSelectedChanged with DRAG, then onMove, then clearView.
        val callback = SwipeCallback(SwipeLeftAction(list), SwipeRightAction(list))
        val moved = list.holder("长按空白处可拖拽改变位置")
        callback.onSelectedChanged(moved, ItemTouchHelper.ACTION_STATE_DRAG)
        // Dropping onto the first open item moves the dragged item to the top of the open items.
        callback.onMove(recycler, moved, list.holder("下拉新建待办"))
        AppState.settle()
        // clearView gets a newly found holder, because the move can rebind the row.
        callback.clearView(recycler, list.holder("长按空白处可拖拽改变位置"))
        AppState.settle()
        assertEquals(listOf("长按空白处可拖拽改变位置", "下拉新建待办", "右滑完成待办", "左滑使用功能菜单", "点击空白处改变优先级"),
            stored().contents(TodoAction.Pending))

        val crossing = list.holder("右滑完成待办")
        callback.onSelectedChanged(crossing, ItemTouchHelper.ACTION_STATE_DRAG)
        // Dragging an open item onto the done item crosses the done indicator, so it becomes Done
        // and is stored ahead of that item.
        callback.onMove(recycler, crossing, list.holder("右滑恢复为未完成状态"))
        AppState.settle()
        callback.clearView(recycler, list.holder("右滑完成待办"))
        AppState.settle()
        assertEquals(listOf("右滑恢复为未完成状态", "右滑完成待办"), stored().contents(TodoAction.Done))
        assertEquals(stored().indices.toList(), stored().map { it.position })
    }

    @Test
    fun theDoneIndicatorFoldsAndClearsTheDoneItems() {
        val list = startConsented().get().list()
        // A lambda, so that each use finds the current holder after a click rebinds the list.
        val indicator = { list.holder("Done Indicator") as DoneIndicatorViewHolder }
        // The first click folds the done section and removes the done item from the adapter; the
        // second click shows it again.
        indicator().viewBinding.expandParent.performClick()
        AppState.settle()
        assertTrue(list.todoListAdapter.currentList.none { it.data.content == "右滑恢复为未完成状态" })
        indicator().viewBinding.expandParent.performClick()
        AppState.settle()
        assertTrue(list.todoListAdapter.currentList.any { it.data.content == "右滑恢复为未完成状态" })

        indicator().viewBinding.expandParent.performClick()
        AppState.settle()
        // With the section folded again, the delete button clears every done item, leaving the
        // done indicator last and no Done rows stored.
        indicator().viewBinding.deleteParent.performClick()
        AppState.settle()
        assertTrue(list.todoListAdapter.currentList.last().data.type == WidgetSlot.DONE_INDICATOR)
        assertEquals(emptyList<String>(), stored().contents(TodoAction.Done))
    }

    @Test
    fun theListFollowsChangesMadeFromAWidget() {
        val list = startConsented().get().list()
        val repository = RepositoryManager.ManagerHolder.instance.getRepository(TodoQueryRepository::class.java)
        val changed = stored().first { it.content == "下拉新建待办" }.copy(content = "从小组件改的")
        // The DAO update bypasses the list, as a widget's change would; the list is expected to
        // react to the local broadcast with this action.
        runBlocking { (repository.database.create(TodoDao::class.java, repository.http) as TodoDatabase).todoDao().updateAll(listOf(changed)) }
        LocalBroadcastManager.getInstance(list.requireContext()).sendBroadcast(Intent("com.hm.components.todo.remoteData.changed"))
        AppState.settle()
        assertTrue(list.todoListAdapter.currentList.any { it.data.content == "从小组件改的" })
    }
}
