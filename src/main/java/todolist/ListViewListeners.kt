/*
 * Listeners for the list view's pull-down input and rows. The app bar's offset sets how much of
 * the fold shows and, when the bar is fully open, focuses the input and shows the keyboard. The
 * editor action submits the typed text through addNewTodo and collapses the bar. The start of a
 * user drag closes any open row menus.
 */
package todolist

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.hm.components.todo.presentation.list.widget.CustomSwipeLayout
import com.hm.components.todo.presentation.list.widget.TodoListView

/**
 * Pulling the list down opens the app bar: the fold follows it, and once fully open the input
 * takes focus and the keyboard shows.
 */
class AppBarOffsetListener(private val listView: TodoListView) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // totalScrollRange plus the offset, which is zero or negative, gives how far the bar is
        // open: a range of 300 with an offset of -100 gives a show height of 200.
        listView.foldLayout.setShowHeight(appBarLayout.totalScrollRange + verticalOffset)
        // The hasFocus check stops repeated callbacks at offset 0 from asking for the keyboard
        // again, and a range of 0 means there is nothing to open.
        if (verticalOffset == 0 && appBarLayout.totalScrollRange > 0 && !listView.foldInput.hasFocus()) {
            listView.foldInput.requestFocus()
            val imm = listView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(listView.foldInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * The keyboard's action on the fold input adds its text as a new item (for the widget waiting
 * for one, if any) and closes the fold. An empty text adds nothing.
 */
class EditorActionListener(private val listView: TodoListView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Trimming makes input of only whitespace count as empty.
        val text = v.text.toString().trim()
        if (text.isNotEmpty()) {
            // The pending position is consumed with this one item and then cleared, and -1 is sent
            // when no widget is waiting.
            listView.addNewTodo?.invoke(text, listView.pendingPosition ?: -1)
            listView.pendingPosition = null
        }
        v.text = ""
        v.clearFocus()
        listView.appBar.setExpanded(false)
        // Returning true consumes every action, including an empty submit.
        return true
    }
}

/**
 * Scrolling the list closes any row whose menu is open.
 */
class RecyclerScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the start of a user drag closes menus; the settling and idle states return here.
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return
        for (index in 0 until recyclerView.childCount) {
            (recyclerView.getChildAt(index) as? CustomSwipeLayout)?.takeIf { it.onScreen > 0f }?.close(true)
        }
    }
}
