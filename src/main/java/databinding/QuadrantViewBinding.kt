/*
 * Holds one quadrant's views: its title, a list with an empty-state text, and a widget image
 * inside its own parent layout; getRoot returns the root ConstraintLayout.
 */
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * One quadrant's views (layout components_todo_quadrant_view).
 */
class QuadrantViewBinding(
    private val root: ConstraintLayout,
    val appWidget: ImageView,
    val appWidgetParent: ConstraintLayout,
    val emptyView: TextView,
    val recyclerView: RecyclerView,
    val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
