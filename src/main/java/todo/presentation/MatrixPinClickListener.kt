/*
 * Handles the header's matrix button by handing the hosting activity to WidgetPinSupport.
 */
package todo.presentation

import android.view.View
import app.shortcut.guide.WidgetPinSupport

/**
 * The header's matrix button: asks the launcher to pin the matrix widget.
 */
class MatrixPinClickListener(private val fragment: ToDoParentFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws IllegalStateException when the fragment has no activity.
        val activity = fragment.requireActivity()
        WidgetPinSupport.check(activity, PinWidgetAction(activity))
    }
}
