/*
 * Gives typed access to the list view's children: the app bar, the dim view, the fold with its
 * text input, and the swipe-menu recycler. getRoot returns the private rootView, so the root is
 * reached only through the ViewBinding contract while each child is a public read-only property.
 */
package todo.databinding

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.hm.components.todo.presentation.list.widget.CustomSwipeMenuRecyclerView
import com.hm.components.todo.presentation.list.widget.FoldLayout

/**
 * The list view's own views (layout components_todo_list_view).
 */
class TodoListViewBinding(
    private val rootView: ConstraintLayout,
    val appbar: AppBarLayout,
    val foldDim: View,
    val foldInput: EditText,
    val foldLayout: FoldLayout,
    val recyclerView: CustomSwipeMenuRecyclerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
