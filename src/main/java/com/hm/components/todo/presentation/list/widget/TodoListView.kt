/*
 * Custom list screen that inflates its own layout and finds an app bar, a foldable input row, a
 * dim overlay and the swipe-aware recycler by resource id. If any of these views is missing,
 * construction fails. Once they are found, it wires them to listener objects created with this
 * view, collapses the fold and sets up the recycler. Callers then supply the adapter and item
 * animator through the two setters.
 */
package com.hm.components.todo.presentation.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import todo.databinding.TodoListViewBinding
import todo.list.fragment.TodoListAdapter
import app.todo.resources.TodoLayoutIds
import app.todo.resources.TodoViewIds
import textinput.FoldDimTouchListener
import textinput.FoldInputFocusListener
import todolist.AppBarOffsetListener
import todolist.EditorActionListener
import todolist.RecyclerScrollListener

class TodoListView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: TodoListViewBinding
    lateinit var recyclerView: CustomSwipeMenuRecyclerView
    lateinit var foldLayout: FoldLayout
    lateinit var foldInput: EditText
    lateinit var foldDim: View
    lateinit var appBar: AppBarLayout
    /**
     * Set only at the end of init, after every lateinit view above has been assigned.
     */
    var initialized: Boolean = false

    var pendingPosition: Int? = null
    /**
     * Holds a callback taking text and a position; this class stores it and never calls it itself.
     */
    var addNewTodo: ((text: String, position: Int) -> Unit)? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        // The layout is inflated without being attached and then added here, so it becomes a child
        // of this ConstraintLayout.
        LayoutInflater.from(context).inflate(TodoLayoutIds.components_todo_list_view, this, false).also {
            addView(it)

            // Each lookup throws a NullPointerException carrying the resource name, which makes a
            // missing view fail fast in the constructor.
            appBar = ViewBindings.findChildViewById<AppBarLayout>(it, TodoViewIds.appbar) ?: throw missingView(it, TodoViewIds.appbar)
            foldDim = ViewBindings.findChildViewById<View>(it, TodoViewIds.foldDim) ?: throw missingView(it, TodoViewIds.foldDim)
            foldInput = ViewBindings.findChildViewById<EditText>(it, TodoViewIds.foldInput) ?: throw missingView(it, TodoViewIds.foldInput)
            foldLayout = ViewBindings.findChildViewById<FoldLayout>(it, TodoViewIds.foldLayout) ?: throw missingView(it, TodoViewIds.foldLayout)
            recyclerView = ViewBindings.findChildViewById<CustomSwipeMenuRecyclerView>(it, TodoViewIds.recyclerView) ?: throw missingView(it, TodoViewIds.recyclerView)

            // The root is cast to ConstraintLayout, so the inflated layout's root must be one.
            binding = TodoListViewBinding(it as ConstraintLayout, appBar, foldDim, foldInput, foldLayout, recyclerView)
            // Starts the input row folded: its layout height is 0 and foldProgress is 0.
            foldLayout.setShowHeight(0)
            foldInput.setOnEditorActionListener(EditorActionListener(this))
            foldInput.setOnFocusChangeListener(FoldInputFocusListener(1, this))
            // Made clickable so the dim overlay takes its touches instead of letting them fall
            // through to views beneath it.
            foldDim.isClickable = true
            foldDim.setOnTouchListener(FoldDimTouchListener(1, this))
            // Removes the overscroll glow.
            recyclerView.overScrollMode = OVER_SCROLL_NEVER
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addOnScrollListener(RecyclerScrollListener())
            val offsetChangedListener = AppBarOffsetListener(this)
            appBar.addOnOffsetChangedListener(offsetChangedListener)
        }
        initialized = true
    }

    /**
     * Safe to call once construction has returned, because recyclerView is assigned in init.
     */
    fun setAdapter(adapter: TodoListAdapter) {
        recyclerView.adapter = adapter
    }

    fun setItemAnimator(itemAnimator: RecyclerView.ItemAnimator) {
        recyclerView.itemAnimator = itemAnimator
    }

    /**
     * Builds the exception rather than throwing it, so each caller can use it with the elvis
     * operator and throw.
     */
    private fun missingView(root: View, @IdRes id: Int): NullPointerException {
        val name = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $name")
    }
}
