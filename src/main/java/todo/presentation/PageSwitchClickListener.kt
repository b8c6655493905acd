/*
 * Toggles the root pager between its two pages.
 */
package todo.presentation

import android.view.View

/**
 * The header's type button: switches between the list page and the quadrant page.
 */
class PageSwitchClickListener(private val fragment: ToDoParentFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val pager = fragment.todoViewBinding.viewPage2
        // Any page other than 0 goes back to 0, so a tap from page 1 returns to the list.
        pager.currentItem = if (pager.currentItem == 0) 1 else 0
    }
}
