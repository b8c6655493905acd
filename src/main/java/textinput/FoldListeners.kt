/*
 * Two listeners work on the list view's fold input. When the input gains focus the dim overlay
 * shows; when it loses focus the overlay hides and the app bar collapses. A touch released on the
 * overlay clears the input's focus and also collapses the app bar directly.
 */
package textinput

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.hm.components.todo.presentation.list.widget.TodoListView

/**
 * The fold input of the list view: while it has focus the list behind is dimmed; when it loses
 * focus the fold closes.
 */
class FoldInputFocusListener(private val kind: Int, private val listView: TodoListView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        listView.foldDim.visibility = if (hasFocus) View.VISIBLE else View.GONE
        if (!hasFocus) listView.appBar.setExpanded(false)
    }
}

/**
 * A touch on the dimmed list closes the fold input.
 */
class FoldDimTouchListener(private val kind: Int, private val listView: TodoListView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            listView.foldInput.clearFocus()
            listView.appBar.setExpanded(false)
        }
        // Returns true for every event, so touches on the overlay never reach the list beneath it.
        return true
    }
}
