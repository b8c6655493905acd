package com.hm.components.todo.presentation.quadrant.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.todo.quadrant.QuadrantAdapter
import databinding.QuadrantViewBinding
import extensions.applyElevation
import palette.ColorIds
import app.todo.resources.TodoLayoutIds
import com.hm.less.R
import app.todo.resources.TodoViewIds
import theme.ColorResolver

/**
 * A custom view that represents a quadrant in a matrix view of to-do items.
 * This view inflates a layout and initializes the views and listeners.
 * It also allows custom attributes to be set from the XML layout.
 */
internal class QuadrantView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    // Binding for the view elements.
    val binding: QuadrantViewBinding
    // Adapter for binding to-do items to the RecyclerView.
    lateinit var adapter: QuadrantAdapter
        private set
    // Optional function to handle adding a widget.
    var addWidget: (() -> Unit)? = null

    /**
     * Inflating with attachToRoot false and then calling addView makes the inflated root a child
     * of this view, so binding.root is that child rather than this QuadrantView.
     */
    init {
        // Inflate the layout for this view.
        val view = LayoutInflater.from(context).inflate(
            TodoLayoutIds.components_todo_quadrant_view, this, false
        )
        addView(view)

        // Looks up a required child view and fails if the layout lacks it.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Initialize view bindings.
        val appWidget = requireChild<ImageView>(TodoViewIds.appWidget)
        val appWidgetParent = requireChild<ConstraintLayout>(TodoViewIds.appWidgetParent)
        val emptyView = requireChild<TextView>(TodoViewIds.emptyView)
        val recyclerView = requireChild<RecyclerView>(TodoViewIds.recyclerView)
        val title = requireChild<TextView>(TodoViewIds.title)

        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // type throws ClassCastException here.
        binding = QuadrantViewBinding(
            root = view as ConstraintLayout,
            appWidget = appWidget,
            appWidgetParent = appWidgetParent,
            emptyView = emptyView,
            recyclerView = recyclerView,
            title = title
        )

        // Retrieve custom attributes from XML.
        attrs?.let {
            // Styling and both click listeners are set only when attrs is non-null; a QuadrantView
            // built without attrs gets neither, only the layout manager below. Passing 0 for both
            // style arguments applies no default style.
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.ComponentsTodoQuadrantView,
                DEFAULT_INDEX,
                DEFAULT_INDEX
            )
            // The title attribute is required whenever attrs is given: getString returns null when
            // it is unset, and !! then throws.
            val titleString = typedArray.getString(
                R.styleable.ComponentsTodoQuadrantView_components_todo_quadrantTitle
            )!!
            val titleIndex = R.styleable.ComponentsTodoQuadrantView_components_todo_quadrantTitleColor

            // An unset title colour falls back to ColorResolver.black0, and the same value also
            // tints the widget icon below.
            val titleColor = typedArray.getColor(
                titleIndex,
                ColorResolver.black0
            )

            title.text = titleString
            title.setTextColor(titleColor)
            binding.root.background = ColorDrawable(
                ContextCompat.getColor(context, ColorIds.less_guideline_white)
            )
            binding.root.applyElevation(ColorResolver.elevation)
            appWidget.backgroundTintList = ColorStateList.valueOf(titleColor)
            // The parent and the icon both forward to addWidget, so a click does nothing while
            // addWidget is null.
            appWidgetParent.setOnClickListener {
                addWidget?.invoke()
            }
            appWidget.setOnClickListener {
                addWidget?.invoke()
            }

            typedArray.recycle() // Release the TypedArray.
        }

        // This is set whether or not attrs was given, so the list can show items either way.
        recyclerView.layoutManager = LinearLayoutManager(context) // Set the layout manager.
    }

    /**
     * Sets the adapter for the RecyclerView.
     *
     * @param adapter The QuadrantAdapter to bind to the RecyclerView.
     */
    fun setAdapter(adapter: QuadrantAdapter) {
        this.adapter = adapter
        binding.recyclerView.adapter = adapter
    }

    companion object {
        // Default style attribute and style resource used when reading the TypedArray.
        const val DEFAULT_INDEX = 0
    }

    /**
     * Leaves [spacing] pixels between the rows of the list.
     */
    fun setSpacing(spacing: Float) {
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = spacing.toInt()
            }
        })
    }
}
