package todo.list.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.hm.components.todo.presentation.list.widget.TodoListView
import com.hm.components.todo.presentation.remote.list.TodoItemWidgetProvider
import com.sydavo.toolkits.handy.widget.InputConstraintLayout
import app.todo.resources.TodoLayoutIds
import app.todo.resources.TodoStringIds
import app.todo.resources.TodoViewIds
import todo.databinding.TodoListBinding
import todo.router.UriReceiver
import todo.list.recycler.PathItemAnimator
import todo.list.recycler.SwipeCallback
import todo.list.recycler.SwipeTouchHelper
import todo.presentation.ToDoViewModel
import todo.presentation.TodoEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ToDoListFragment : Fragment(), UriReceiver {

  /**
   * Scoped to the activity, so other fragments of the same activity see the same list and flows.
   */
  val viewModel: ToDoViewModel by viewModels({ requireActivity() })

  lateinit var todoListViewBinding: TodoListBinding
  lateinit var todoListAdapter: TodoListAdapter

  /**
   * Submits a copy of the view model's list, so later edits to that list don't alter what
   * ListAdapter diffs against on the next submit.
   */
  fun refreshList() {
    todoListAdapter.submitList(viewModel.todoList.toList())
  }

  /**
   * Only action=newWidget is handled. A missing action returns and other actions are ignored. A
   * widgetId that isn't an integer makes toInt throw NumberFormatException.
   */
  override fun routeUri(uri: Uri) {
    uri.getQueryParameter("action")
    when ((uri.getQueryParameter("action") ?: return).trim()) {
      "newWidget" -> uri.getQueryParameter("widgetId")?.let {
          val id = it.toInt()
          todoListViewBinding.todolistviewBinding.pendingPosition = id
          todoListViewBinding.todolistviewBinding.appBar.setExpanded(true)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Collection pauses while the fragment is below STARTED. launchIn(this) ties each collector to
    // this block, so all three stop together.
    lifecycleScope.launchWhenStarted {
        viewModel.changeFlow.onEach { refreshList() }.launchIn(this)
        viewModel.pendingFlow.onEach { refreshList() }.launchIn(this)
        viewModel.doneFlow.onEach { state ->
            val context = requireContext()
            when(state){
                is TodoEvent.Refresh -> Toast.makeText(context, TodoStringIds.components_todo_change_priority, Toast.LENGTH_SHORT).show()
                is TodoEvent.Reset -> Toast.makeText(context, TodoStringIds.components_todo_max_error, Toast.LENGTH_SHORT).show()
                is TodoEvent.AddedWidget -> {
                    Toast.makeText(context, TodoStringIds.components_todo_widget_item_success, Toast.LENGTH_SHORT).show()
                    val context = requireContext()
                    TodoItemWidgetProvider.updateItemView(context,state.todoLocal, state.widgetId)
                    // The list is resubmitted 200 ms later on the main thread, after the widget
                    // view has been updated.
                    Handler(Looper.getMainLooper()).postDelayed({ refreshList() }, 200)
                }
                is TodoEvent.ItemChanged -> lifecycleScope.launch { handleEffect(context,state) }
            }
        }.launchIn(this)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is a fragment field and outlives the view, so on recreation the existing root is
    // returned. The adapter, animator and swipe helper are not attached a second time.
    if (!::todoListViewBinding.isInitialized) {
      val view = inflater.inflate(TodoLayoutIds.components_todo_fragment_list, container, false)
      val layout = view as InputConstraintLayout
      val todolist = TodoViewIds.todolist
      // A missing view is reported as an NPE naming its resource name, rather than as a later null
      // dereference.
      val todoListView = ViewBindings.findChildViewById<TodoListView>(view, todolist)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(todolist))
      // The same InputConstraintLayout is passed as both the root and the layout argument.
      todoListViewBinding = TodoListBinding(layout, layout, todoListView)
      todoListAdapter = TodoListAdapter(viewModel)
      todoListViewBinding.todolistviewBinding.setAdapter(todoListAdapter)

      todoListViewBinding.todolistviewBinding.setItemAnimator(PathItemAnimator())
      todoListViewBinding.todolistviewBinding.addNewTodo = AddNewTodoHandler(this)
      val touchHelper = SwipeTouchHelper(SwipeCallback(SwipeLeftAction(this), SwipeRightAction(this)))
      touchHelper.attachToRecyclerView(todoListViewBinding.todolistviewBinding.recyclerView)

      todoListViewBinding.root.onSoftInputHideListener = SoftInputHideHandler(this)
    }
    return todoListViewBinding.root
  }

  /**
   * Resubmits on every view creation, so a reused view shows the current list.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    refreshList()
  }
}
