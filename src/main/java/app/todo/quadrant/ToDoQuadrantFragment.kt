/*
 * Shows pending to-do items in four quadrant views, one per Priority, and keeps them in step with
 * a view model shared with the host activity. The layout is inflated once, and each quadrant is
 * stored in a Priority map and given its adapter, pin action and spacing. Each emission of the
 * view model's change flow, and each view creation, reruns a refresh that filters the list, groups
 * it by priority and gives each group to its quadrant.
 */
package app.todo.quadrant

import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.hm.components.todo.presentation.quadrant.widget.QuadrantView
import app.todo.data.Priority
import app.todo.data.WidgetSlot
import app.todo.resources.TodoLayoutIds
import app.todo.resources.TodoViewIds
import app.todo.databinding.ToDoQuadrantBinding
import todo.router.UriReceiver
import app.todo.data.TodoAction
import todo.presentation.ToDoViewModel
import todo.model.priorityOf
import todo.model.slotOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ToDoQuadrantFragment : Fragment(), UriReceiver {

    /**
     * Scoped to the activity, so this fragment sees the same view model instance as the activity's
     * other fragments.
     */
    private val viewModel: ToDoViewModel by viewModels(ownerProducer = { requireActivity() })
    private lateinit var viewBinding: ToDoQuadrantBinding
    /**
     * Filled only in onCreateView, so a refresh that runs before the view exists finds no
     * quadrants and changes nothing.
     */
    private val quadrantViews = mutableMapOf<Priority, QuadrantView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collection lives in lifecycleScope, so it stops when the fragment is destroyed
        // rather than when its view is.
        lifecycleScope.launchWhenCreated {
            viewModel.changeFlow.onEach {
                updateQuadrants()
            }.launchIn(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives the view, so a recreated view reuses the same hierarchy, adapters
        // and map entries instead of building them again.
        if (!::viewBinding.isInitialized) {
            val root =
                inflater.inflate(
                    TodoLayoutIds.components_todo_fragment_quadrant,
                    container,
                    false
                )
            val notUrgentAndImportant: QuadrantView = requireQuadrantView(root, TodoViewIds.notUrgentAndImportant)
            val notUrgentAndNotImportant: QuadrantView = requireQuadrantView(root, TodoViewIds.notUrgentAndNotImportant)
            val urgentAndImportant: QuadrantView = requireQuadrantView(root, TodoViewIds.urgentAndImportant)
            val urgentAndNotImportant: QuadrantView = requireQuadrantView(root, TodoViewIds.urgentAndNotImportant)
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            viewBinding =
                ToDoQuadrantBinding(
                    root as ConstraintLayout,
                    notUrgentAndImportant,
                    notUrgentAndNotImportant,
                    urgentAndImportant,
                    urgentAndNotImportant
                )
            // Each map key must match its view, because updateQuadrants routes items by this key.
            quadrantViews[Priority.URGENT_AND_IMPORTANT] = urgentAndImportant
            setupQuadrantView(urgentAndImportant, Priority.URGENT_AND_IMPORTANT)
            quadrantViews[Priority.URGENT_AND_NOT_IMPORTANT] = urgentAndNotImportant
            setupQuadrantView(urgentAndNotImportant, Priority.URGENT_AND_NOT_IMPORTANT)
            quadrantViews[Priority.NOT_URGENT_AND_IMPORTANT] = notUrgentAndImportant
            setupQuadrantView(notUrgentAndImportant, Priority.NOT_URGENT_AND_IMPORTANT)
            quadrantViews[Priority.NOT_URGENT_AND_NOT_IMPORTANT] = notUrgentAndNotImportant
            setupQuadrantView(notUrgentAndNotImportant, Priority.NOT_URGENT_AND_NOT_IMPORTANT)
        }
        return viewBinding.root
    }

    private fun requireQuadrantView(root: View, id: Int): QuadrantView {
        // A missing quadrant fails at once, and the message names the resource ID that could not
        // be found.
        return root.findViewById<QuadrantView?>(id) ?: run {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(id)
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fills the quadrants on the first display, since the change flow may not have emitted
        // yet.
        updateQuadrants()
    }

    override fun routeUri(uri: Uri) {
    }

    /**
     * At density 2.625, 7 × 2.625 + 0.5 = 18.875, which truncates to a spacing of 18 pixels.
     */
    private fun setupQuadrantView(quadrantView: QuadrantView, priority: Priority) {
        // 7dp converted to pixels, rounded to the nearest whole pixel
        val widgetSpacing = (7.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
        quadrantView.setAdapter(QuadrantAdapter(viewModel))
        quadrantView.addWidget = WidgetPinAction(this, priority)
        quadrantView.setSpacing(widgetSpacing)
    }

    private fun updateQuadrants() {
        // Only pending items shown as content are placed into a quadrant
        val todoList = viewModel.todoList.toList().filter { it.data.status == TodoAction.Pending && it.slotOf() == WidgetSlot.CONTENT }
        val groupedList = todoList.groupBy { it.priorityOf() }
        // Every priority is visited, so a quadrant whose group has vanished gets an empty list and
        // shows its empty view.
        for (priority in Priority.values()) {
            quadrantViews[priority]?.let { quadrantView ->
                val itemList = groupedList[priority] ?: emptyList()
                quadrantView.adapter.submitList(itemList)
                // Only one of the list and the empty view is visible at a time.
                if (itemList.isEmpty()) {
                    quadrantView.binding.recyclerView.visibility = View.GONE
                    quadrantView.binding.emptyView.visibility = View.VISIBLE
                } else {
                    quadrantView.binding.recyclerView.visibility = View.VISIBLE
                    quadrantView.binding.emptyView.visibility = View.GONE
                }
            }
        }
    }

    data class Widget(@JvmField val componentName: ComponentName, @JvmField val pinnedIntent: Intent)
}
