/*
 * Hosts a two-page ViewPager2 (list and quadrant) under a header with a PAG animation and a text
 * line that advances once per calendar day. Incoming URIs arrive through routeUri, wait until the
 * fragment is resumed, and are deferred to the pager's message queue while no page fragments exist
 * yet. routeTodoUri then maps the last path segment to a page index, switches the pager, and
 * either forwards the URI to that page's fragment or posts an AttachFragmentTask for it. The view
 * model is shared with the host activity: each emission of its changeFlow shows the pager and
 * hides the progress bar. A local broadcast receiver feeding that view model is registered in
 * onCreate and unregistered in onDestroy.
 */
package todo.presentation

import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import app.datastore.AppDataStore
import locator.ServiceLocator
import com.sydavo.toolkits.handy.widget.MarqueeTextView
import com.sydavo.toolkits.handy.widget.StatusBarPlaceHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import org.libpag.PAGView
import todo.R
import todo.databinding.TodoParentBinding
import todo.router.UriReceiver
import todo.router.UriRouter
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

class ToDoParentFragment : Fragment(), UriReceiver {

    companion object {
        /**
         * Default for the stored "lastIndex", so on a first run values[0] is shown.
         */
        private const val START_INDEX = 0
    }

    /**
     * Built once on the first onCreateView and reused afterwards, so later calls return the same
     * root view.
     */
    lateinit var todoViewBinding: TodoParentBinding
    @JvmField var router: UriRouter? = null

    /**
     * Scoped to the host activity, so other fragments obtaining it the same way under that
     * activity get this instance.
     */
    private val viewModel: ToDoViewModel by viewModels(ownerProducer = { requireActivity() })
    private val widgetReceiver: TodoWidgetReceiver by lazy {
        TodoWidgetReceiver(viewModel)
    }
    private val remoteFilter: IntentFilter by lazy {
        IntentFilter("com.hm.components.todo.remoteData.changed")
    }

    /**
     * launchWhenResumed suspends the block until the fragment is resumed, so URIs received earlier
     * are routed only then.
     */
    override fun routeUri(uri: Uri) {
        lifecycleScope.launchWhenResumed {
            // With no child fragments the pager has not created its pages yet, so routing is
            // posted to run in a later pass of the view's message queue.
            if (childFragmentManager.fragments.size <= 0) {
                todoViewBinding.viewPage2.post { routeTodoUri(uri) }
            } else {
                routeTodoUri(uri)
            }
        }
    }

    private fun routeTodoUri(uri: Uri) {
        if (uri.host == "todo") {
            uri.path?.let {
                var index = -1
                when (it.substringAfterLast('/')) {
                    "list" -> index = 0
                    "quadrant" -> index = 1
                    else -> Log.e("ToDoParentFragment", "not supported uri: $uri")
                }
                // Index stays -1 for an unsupported last segment, which has already been logged,
                // so nothing else happens.
                if (index >= 0) {
                    // ViewPager2 tags its page fragments "f" + position
                    val tag = "f$index"
                    val child = childFragmentManager.findFragmentByTag(tag)
                    todoViewBinding.viewPage2.run {
                        setCurrentItem(index)
                        // The page fragment does not exist yet, so AttachFragmentTask is posted
                        // with the index and URI and runs after this setCurrentItem call.
                        if (null == child) {
                            post(AttachFragmentTask(Ref.ObjectRef<Fragment?>(), this@ToDoParentFragment, Ref.IntRef().also { it.element = index }, uri))
                        } else {
                            (child as? UriReceiver)?.routeUri(uri)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // changeFlow is collected in the fragment's lifecycleScope, so collection stops when the
        // fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.changeFlow.onEach {
                todoViewBinding.viewPage2.visibility = View.VISIBLE
                todoViewBinding.progressBar.visibility = View.GONE
            }.launchIn(this)
        }
        //tip: 注册广播.
        LocalBroadcastManager.getInstance(
            requireContext()
        ).registerReceiver(widgetReceiver, remoteFilter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The guard keeps the binding, listeners and PAG setup from being rebuilt when the view is
        // requested again.
        if (!::todoViewBinding.isInitialized) {
            val rootView =
                inflater.inflate(R.layout.components_todo_fragment_parent, null, false)
            val root: ConstraintLayout = rootView as ConstraintLayout
            // Each required view is looked up by ID, and a missing one throws NullPointerException
            // with the resource name.
            val progressBar: ProgressBar = rootView.findViewById<ProgressBar>(R.id.progressBar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressBar)
                )
            val raiseIcon: PAGView = rootView.findViewById<PAGView>(R.id.raiseIcon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.raiseIcon)
                )
            // raiseParent and statusPlaceHolder are only required to exist
            rootView.findViewById<ConstraintLayout>(R.id.raiseParent)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.raiseParent)
                )
            val raiseValue: MarqueeTextView = rootView.findViewById<MarqueeTextView>(R.id.raiseValue)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.raiseValue)
                )
            rootView.findViewById<StatusBarPlaceHolder>(R.id.statusPlaceHolder)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.statusPlaceHolder)
                )
            val todoMatrix: ImageView = rootView.findViewById<ImageView>(R.id.todoMatrix)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.todoMatrix)
                )
            val todoType: ImageView = rootView.findViewById<ImageView>(R.id.todoType)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.todoType)
                )
            val viewPage2: ViewPager2 = rootView.findViewById<ViewPager2>(R.id.viewPage2)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewPage2)
                )

            todoViewBinding = TodoParentBinding(
                root, progressBar, raiseIcon,
                raiseValue, todoMatrix, todoType, viewPage2
            )

            todoViewBinding.todoType.setOnClickListener(PageSwitchClickListener(this))
            todoViewBinding.todoMatrix.setOnClickListener(MatrixPinClickListener(this))
            todoViewBinding.raiseValue.run {
                val values = requireContext().resources.getStringArray(R.array.components_todo_raise_list)
                val currentTime = System.currentTimeMillis()
                // Resolved on its first use in the next line, so the lookup happens immediately.
                val dataStore by lazy { ServiceLocator.Holder.instance.get(AppDataStore::class.java) }
                // -1 marks that no date has been stored yet.
                val lastUsedDate = dataStore.getLong("lastUsedDate", -1L)
                // On a first run today's time is stored and used, so isSameDate is true and the
                // default index is shown.
                val lastTime = if (lastUsedDate < 0) {
                    currentTime.apply {
                        dataStore.putLong("lastUsedDate", this)
                    }
                } else {
                    lastUsedDate
                }
                val lastCal = Calendar.getInstance()
                lastCal.time = Date(lastTime)
                val currentCal = Calendar.getInstance()
                currentCal.time = Date(currentTime)
                // Day identity is compared by year, month and day-of-month in the default
                // Calendar's time zone, not by elapsed hours.
                val isSameDate = lastCal[Calendar.YEAR] == currentCal[Calendar.YEAR] &&
                        lastCal[Calendar.MONTH] == currentCal[Calendar.MONTH] &&
                        lastCal[Calendar.DAY_OF_MONTH] == currentCal[Calendar.DAY_OF_MONTH]
                val index = dataStore.getInt("lastIndex", START_INDEX)
                // Example with 3 strings and a stored index of 2: the same day shows values[2],
                // and a later day stores 0 and shows values[0]. An empty array makes both branches
                // throw ArithmeticException on % 0.
                text = if (isSameDate) {
                    values[index % values.size]
                } else {
                    ((index + 1) % values.size).apply {
                        // Storing today's date and the new index makes later calls on the same day
                        // repeat this text instead of advancing again.
                        dataStore.putLong("lastUsedDate", System.currentTimeMillis())
                        dataStore.putInt("lastIndex", this)
                    }.let {
                        values[it]
                    }
                }
            }
            todoViewBinding.raiseIcon.run {
                // The PAG asset is loaded once per binding because of the guard above.
                val file = PAGFile.Load(requireActivity().assets, "components_todo_raise.pag")
                composition = file
                addListener(PagAnimationListener(todoViewBinding.raiseIcon))
                setOnClickListener(ReplayClickListener(todoViewBinding.raiseIcon, this@ToDoParentFragment))
                // Launched in the fragment's lifecycleScope, so it is cancelled when the fragment
                // is destroyed.
                lifecycleScope.launch {
                    TitleBarPagCoroutine(todoViewBinding.raiseIcon)
                }
            }
            todoViewBinding.viewPage2.run {
                adapter = TodoPagerAdapter(this@ToDoParentFragment)
                registerOnPageChangeCallback(TodoPageChangeListener(this@ToDoParentFragment))
                // Child 0 of a ViewPager2 is its internal RecyclerView, and setting it to
                // OVER_SCROLL_NEVER removes the overscroll effect at the first and last pages.
                getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
        return todoViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver stops updating the shared view
        // model once this fragment is destroyed.
        LocalBroadcastManager.getInstance(
            requireContext()
        ).unregisterReceiver(widgetReceiver)
    }
}
