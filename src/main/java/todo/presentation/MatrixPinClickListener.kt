package app.ui.keyboard

import android.view.View
import app.shortcut.guide.WidgetPinSupport
import todo.presentation.PinWidgetAction
import todo.presentation.ToDoParentFragment

/**
 * The header's matrix button: asks the launcher to pin the matrix widget.
 */
class KeyboardProvider(private val fragment: ToDoParentFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.requireActivity()
        WidgetPinSupport.check(activity, PinWidgetAction(activity))
    }
}
