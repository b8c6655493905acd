package todo.databinding

import androidx.viewbinding.ViewBinding
import com.hm.components.todo.presentation.list.widget.TodoListView
import com.sydavo.toolkits.handy.widget.InputConstraintLayout

/**
 * The list page (layout components_todo_fragment_list): its root and the list view in it.
 */
class TodoListBinding(
    private val rootView: InputConstraintLayout,
    val layout: InputConstraintLayout,
    val todolistviewBinding: TodoListView,
) : ViewBinding {
    override fun getRoot(): InputConstraintLayout = rootView
}
