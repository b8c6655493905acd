/*
 * Robolectric tests of the quadrant page, which is reached through the root page's type button.
 * They check the header's state as the pages switch, the items each quadrant shows, ticking an
 * item done, and widget pinning with and without launcher support. Before each test, the app state
 * is reset and the pin recorder is emptied. AppState.settle lets pending work finish before
 * results are read. The recording shadow stores each pin request as a pair of provider and
 * callback.
 */
package app.todo.quadrant

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Paint
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.shortcut.guide.ShortcutGuideDialog
import app.todo.data.Priority
import app.todo.data.TodoAction
import app.todo.resources.TodoDrawableIds
import com.hm.components.todo.presentation.remote.quadrant.MatrixProvider
import com.hm.components.todo.presentation.remote.quadrant.NotUrgentAndImportantProvider
import com.hm.less.R
import com.hm.less.presentation.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppState
import testing.PinRecordingAppWidgetManager
import testing.Screens.addThroughFold
import testing.Screens.list
import testing.Screens.parent
import testing.Screens.startConsented
import testing.Screens.stored

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PinRecordingAppWidgetManager::class])
class QuadrantPageTest {
    @Before
    fun freshProcess() {
        // Resets the app state so every test starts from the same stored items.
        AppState.fresh()
        PinRecordingAppWidgetManager.requests.clear()
    }

    private fun HostActivity.toQuadrants(): ToDoQuadrantFragment {
        // Clicks the type button and settles, then expects exactly one quadrant fragment among the
        // root page's children; single fails if there is none or more than one.
        parent().todoViewBinding.todoType.performClick()
        AppState.settle()
        return parent().childFragmentManager.fragments.filterIsInstance<ToDoQuadrantFragment>().single()
    }

    private fun ToDoQuadrantFragment.quadrant(id: Int) = requireView().findViewById<com.hm.components.todo.presentation.quadrant.widget.QuadrantView>(id)!!

    /**
     * Collects every TextView's text depth first in child order, so the list follows the order of
     * the rows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTypeButtonShowsTheQuadrantsWithTheirOpenItems() {
        val activity = startConsented().get()
        val binding = activity.parent().todoViewBinding
        // On the list page the matrix button is hidden and the type button shows the quadrant
        // icon; both flip once the pager reaches page 1.
        assertEquals(View.GONE, binding.todoMatrix.visibility)
        assertEquals(TodoDrawableIds.components_todo_type_quadrant, shadowOf(binding.todoType.background).createdFromResId)
        val page = activity.toQuadrants()
        assertEquals(1, binding.viewPage2.currentItem)
        assertEquals(View.VISIBLE, binding.todoMatrix.visibility)
        assertEquals(TodoDrawableIds.components_todo_type_list, shadowOf(binding.todoType.background).createdFromResId)

        val ui = page.quadrant(R.id.urgentAndImportant)
        assertEquals(activity.getString(R.string.components_todo_important_and_urgent), ui.binding.title.text)
        // Ties Priority.color to the colour resource that the quadrant's title uses.
        assertEquals(Priority.URGENT_AND_IMPORTANT.color(), activity.getColor(R.color.components_todo_urgent_and_important))
        assertEquals(activity.getColor(R.color.components_todo_urgent_and_important), ui.binding.title.currentTextColor)
        // Measuring and laying out the recycler by hand makes it bind rows here, where no real
        // layout pass has run.
        ui.binding.recyclerView.measure(0, 0)
        ui.binding.recyclerView.layout(0, 0, 500, 1000)
        // After a fresh start this quadrant holds one item and the next quadrant holds two, so the
        // latter's empty view stays hidden.
        assertEquals(listOf("下拉新建待办"), texts(ui.binding.recyclerView))
        val uni = page.quadrant(R.id.urgentAndNotImportant)
        uni.binding.recyclerView.layout(0, 0, 500, 1000)
        assertEquals(listOf("右滑完成待办", "左滑使用功能菜单"), texts(uni.binding.recyclerView))
        assertEquals(View.GONE, uni.binding.emptyView.visibility)
        assertEquals(View.VISIBLE, page.quadrant(R.id.notUrgentAndImportant).binding.recyclerView.visibility)

        // A second click returns the pager to page 0.
        binding.todoType.performClick()
        AppState.settle()
        assertEquals(0, binding.viewPage2.currentItem)
    }

    @Test
    fun tickingAnItemStrikesItAndMarksItDone() {
        val activity = startConsented().get()
        val page = activity.toQuadrants()
        val ui = page.quadrant(R.id.urgentAndImportant)
        ui.binding.recyclerView.layout(0, 0, 500, 1000)
        val row = ui.binding.recyclerView.findViewHolderForAdapterPosition(0) as QuadrantItemViewHolder
        // The strike-through shows at once, but the stored status is checked only after settle.
        row.viewBinding.checkboxParent.performClick()
        assertTrue(row.viewBinding.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        AppState.settle()
        assertEquals(TodoAction.Done, stored().first { it.content == "下拉新建待办" }.status)
        // With its only open item done, the quadrant shows its empty view.
        assertEquals(View.VISIBLE, ui.binding.emptyView.visibility)
        // On the list page, the item now sits after the done indicator.
        assertTrue(activity.list().todoListAdapter.currentList.dropWhile { it.data.content != "Done Indicator" }
            .any { it.data.content == "下拉新建待办" })

        ui.binding.recyclerView.layout(0, 0, 500, 1000)
        AppState.settle()
        activity.parent().todoViewBinding.todoType.performClick()
        AppState.settle()
        // The item added from the list must show first in this quadrant without strike-through, so
        // a row bound again here must not keep the done item's strike.
        activity.list().addThroughFold("新的重要紧急")
        activity.parent().todoViewBinding.todoType.performClick()
        AppState.settle()
        ui.binding.recyclerView.layout(0, 0, 500, 1000)
        val next = ui.binding.recyclerView.findViewHolderForAdapterPosition(0) as QuadrantItemViewHolder
        assertEquals("新的重要紧急", next.viewBinding.title.text.toString())
        assertEquals(0, next.viewBinding.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
    }

    @Test
    fun addWidgetButtonsAskTheLauncherToPin() {
        // Turns pin support on so the clicks reach the pin request rather than the guide.
        shadowOf(AppWidgetManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(true)
        val activity = startConsented().get()
        val page = activity.toQuadrants()
        page.quadrant(R.id.notUrgentAndImportant).binding.appWidgetParent.performClick()
        // single requires exactly one recorded request at this point.
        val (quadrant, callback) = PinRecordingAppWidgetManager.requests.single()
        assertEquals(NotUrgentAndImportantProvider::class.java.name, quadrant.className)
        // The callback PendingIntent's saved intent carries the provider's pinned action.
        assertEquals("com.hm.components.todo.notUrgentAndImportant.pinned", shadowOf(callback).savedIntent.action)

        // The header's matrix button records a second request, which last reads.
        activity.parent().todoViewBinding.todoMatrix.performClick()
        val (matrix, matrixCallback) = PinRecordingAppWidgetManager.requests.last()
        assertEquals(MatrixProvider::class.java.name, matrix.className)
        assertEquals("com.hm.components.todo.matrix.pinned", shadowOf(matrixCallback).savedIntent.action)
    }

    @Test
    fun withoutPinSupportTheGuideShowsAndLeadsToTheAppSettings() {
        shadowOf(AppWidgetManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(false)
        val activity = startConsented().get()
        val page = activity.toQuadrants()
        // Without pin support, tapping a quadrant's widget button opens the guide dialog and makes
        // no request.
        page.quadrant(R.id.urgentAndImportant).binding.appWidget.performClick()
        AppState.settle()
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<ShortcutGuideDialog>().single()
        // The guide's close button dismisses it.
        guide.viewBinding.close.performClick()
        AppState.settle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ShortcutGuideDialog })

        activity.parent().todoViewBinding.todoMatrix.performClick()
        AppState.settle()
        // The settings button opens the app's details screen in the system settings and also
        // dismisses the guide.
        activity.supportFragmentManager.fragments.filterIsInstance<ShortcutGuideDialog>().single().viewBinding.setting.performClick()
        AppState.settle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:${activity.packageName}", opened.data.toString())
        assertTrue(activity.supportFragmentManager.fragments.none { it is ShortcutGuideDialog })
        // No pin request was recorded anywhere in this test.
        assertTrue(PinRecordingAppWidgetManager.requests.isEmpty())
    }

    @Test
    fun itemsChangedOnTheListShowWhenTheQuadrantsAreShownAgain() {
        val activity = startConsented().get()
        // The quadrant page is built before the list changes, so this checks that an existing page
        // refreshes.
        val page = activity.toQuadrants()
        activity.parent().todoViewBinding.todoType.performClick()
        AppState.settle()
        activity.list().addThroughFold("新的重要紧急")
        activity.parent().todoViewBinding.todoType.performClick()
        AppState.settle()
        val ui = page.quadrant(R.id.urgentAndImportant)
        ui.binding.recyclerView.layout(0, 0, 500, 1000)
        // The newly added item comes before the item that was already there.
        assertEquals(listOf("新的重要紧急", "下拉新建待办"), texts(ui.binding.recyclerView))
    }
}
