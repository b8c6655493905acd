/*
 * Holds the quadrant page's root and one QuadrantView for each priority; it only stores them, so
 * whoever builds it must pass the matching views.
 */
package app.todo.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.hm.components.todo.presentation.quadrant.widget.QuadrantView

/**
 * The quadrant page (layout components_todo_fragment_quadrant): its four quadrants.
 */
internal class ToDoQuadrantBinding(
    private val rootView: ConstraintLayout,
    val notUrgentAndImportant: QuadrantView,
    val notUrgentAndNotImportant: QuadrantView,
    val urgentAndImportant: QuadrantView,
    val urgentAndNotImportant: QuadrantView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
