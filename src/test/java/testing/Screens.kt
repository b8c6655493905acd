package testing

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.datastore.putBool
import app.repo.RepositoryManager
import app.repo.TodoQueryRepository
import app.repo.queryItems
import app.todo.data.TodoAction
import app.todo.data.TodoItem
import app.todo.data.WidgetSlot
import com.hm.less.presentation.HostActivity
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import preference.PrivacyStore
import todo.list.fragment.ToDoListFragment
import todo.presentation.ToDoParentFragment

/**
 * The app as a returning user starts it: consent already given, HostActivity from the launcher.
 */
object Screens {
    fun startConsented(intent: Intent? = null): ActivityController<HostActivity> {
        // The consent flag is written before the activity is built, so HostActivity finds it when
        // it is created; runBlocking waits for the write to finish.
        runBlocking { ServiceLocator.Holder.instance.get(PrivacyStore::class.java).putBool("agreePrivacy", true) }
        val app = RuntimeEnvironment.getApplication()
        // With no intent given, the app's own launcher intent is used; the !! fails the test at
        // once when the package has no launcher activity.
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(HostActivity::class.java, launch).setup().also { AppState.settle() }
    }

    fun HostActivity.parent(): ToDoParentFragment =
        supportFragmentManager.fragments.filterIsInstance<ToDoParentFragment>().single()

    fun HostActivity.list(): ToDoListFragment =
        parent().childFragmentManager.fragments.filterIsInstance<ToDoListFragment>().single()

    fun ToDoListFragment.recycler(): RecyclerView = todoListViewBinding.todolistviewBinding.recyclerView

    /**
     * The row showing [content], laid out.
     */
    fun ToDoListFragment.holder(content: String): RecyclerView.ViewHolder {
        val recycler = recycler()
        val position = todoListAdapter.currentList.indexOfFirst { it.data.content == content }
        // Measuring with both specs 0 (UNSPECIFIED) and laying out at 1080 by 4000 pixels binds
        // holders for the rows that fit without a real screen; a row beyond that height gets no
        // holder, and the !! fails.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        return recycler.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * What the store holds, in position order, Remove rows left out.
     */
    fun stored(): List<TodoItem> = runBlocking {
        RepositoryManager.ManagerHolder.instance.getRepository(TodoQueryRepository::class.java).queryItems()
    }

    /**
     * Keeps only CONTENT rows with the given status, so indicator rows never appear in the result.
     */
    fun List<TodoItem>.contents(status: TodoAction) = filter { it.type == WidgetSlot.CONTENT && it.status == status }.map { it.content }

    /**
     * Pulls the list open and adds [text] with the keyboard's action.
     */
    fun ToDoListFragment.addThroughFold(text: String) {
        val listView = todoListViewBinding.todolistviewBinding
        listView.appBar.setExpanded(true, false)
        AppState.settle()
        listView.foldInput.setText(text)
        listView.foldInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppState.settle()
    }
}
