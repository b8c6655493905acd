/*
 * Decides whether a drag on the row scrolls the list or swipes the row. onInterceptTouchEvent
 * records the down point and claims a mostly horizontal drag; onTouchEvent then scrolls the whole
 * layout and, on release, snaps it open or closed. The content is laid out within the layout's own
 * bounds and each menu just outside them, so a scroll equal to the right menu's width brings that
 * menu fully into view. The touch handlers, the menu clicks and outside callers of close all share
 * state and listeners.
 */
package com.hm.components.todo.presentation.list.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.hm.less.R
import kotlin.math.abs

/**
 * A list row with menus beside its content: children are the left menu, the content and the
 * right menu, in that order. Dragging the content to the left reveals the right menu; a click on
 * either menu goes to the [listeners].
 */
class CustomSwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface OnSwipeListener {
        fun onSwipeStart(view: View)

        fun onMenuClick(view: View)

        fun onSwipeEnd(view: View)

        fun onSwipeStop(view: View)
    }

    /**
     * Each dispatch iterates over a copy of this list, so a listener that adds or removes
     * listeners during its callback does not disturb the loop.
     */
    @JvmField
    val listeners = mutableListOf<OnSwipeListener>()

    /**
     * [STATE_CLOSED], [STATE_OPEN] or [STATE_DRAGGING].
     */
    @JvmField
    var state = STATE_CLOSED

    var swipeEnable = true

    /**
     * How far the right menu shows, from 0 (closed) to 1 (open).
     */
    val onScreen: Float
        get() = rightMenu?.width?.takeIf { it > 0 }?.let { scrollX.toFloat() / it } ?: 0f

    /**
     * Read from the components_todo_autoClose attribute, with true as the default. When true, a
     * menu click also closes the row with an animation.
     */
    private val autoClose: Boolean
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * The scroll offset at the down event, so a drag that starts from the open position continues
     * from there instead of jumping.
     */
    private var downScroll = 0

    /**
     * Children are found by position only: indexes 0 and 2 are the menus and index 1 is the
     * content. A layout with fewer children gets null for the missing ones.
     */
    private val leftMenu: View? get() = getChildAt(0)
    private val rightMenu: View? get() = getChildAt(2)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComponentsTodoCustomSwipeLayout)
        autoClose = typedArray.getBoolean(R.styleable.ComponentsTodoCustomSwipeLayout_components_todo_autoClose, true)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The click listeners are set once inflation has added the children, because before that
        // the menus cannot be found by index.
        listOfNotNull(leftMenu, rightMenu).forEach { menu ->
            menu.setOnClickListener { view ->
                listeners.toList().forEach { it.onMenuClick(view) }
                if (autoClose) close(true)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        getChildAt(1)?.layout(0, 0, width, height)
        // Each menu keeps its measured width and sits just left or right of the visible area, so
        // it shows only when the layout scrolls.
        leftMenu?.let { it.layout(-it.measuredWidth, 0, 0, height) }
        rightMenu?.let { it.layout(width, 0, width + it.measuredWidth, height) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                downScroll = scrollX
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // A drag is claimed only when it passes the touch slop, moves more sideways than
                // up or down, and either goes left or starts from a scrolled position. A rightward
                // drag on a closed row stays with the parent.
                if (swipeEnable && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY) && (dx < 0 || scrollX > 0)) {
                    state = STATE_DRAGGING
                    // Stops the parent list from taking the gesture back while the row is being
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true)
                    listeners.toList().forEach { it.onSwipeStart(this) }
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This method handles events itself only after the intercept step has set STATE_DRAGGING;
        // otherwise the frame layout's normal handling applies.
        if (state != STATE_DRAGGING) return super.onTouchEvent(event)
        val menuWidth = rightMenu?.width ?: 0
        when (event.actionMasked) {
            // Example: with downScroll at 0, a finger moved 50 pixels left gives a scroll of 50.
            // The result is clamped between 0 and the right menu's width, so the content never
            // moves right of its rest position.
            MotionEvent.ACTION_MOVE -> scrollTo((downScroll - (event.x - downX)).toInt().coerceIn(0, menuWidth), 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listeners.toList().forEach { it.onSwipeStop(this) }
                // On release the row snaps at the halfway point. With a 120-pixel menu, a scroll
                // above 60 opens the row fully, and 60 or less closes it with an animation.
                if (scrollX > menuWidth / 2) open() else close(true)
            }
        }
        return true
    }

    private fun open() {
        scrollTo(rightMenu?.width ?: 0, 0)
        state = STATE_OPEN
        // Only open reports onSwipeEnd; close does not notify the listeners.
        listeners.toList().forEach { it.onSwipeEnd(this) }
    }

    /**
     * Hides the menus, sliding the content back when [animate] is set.
     */
    fun close(animate: Boolean) {
        if (animate && scrollX != 0) {
            // Animates scrollX to 0 over 200 ms. The state below becomes closed at once, before
            // the animation ends.
            ObjectAnimator.ofInt(this, "scrollX", 0).setDuration(200L).start()
        } else {
            scrollTo(0, 0)
        }
        state = STATE_CLOSED
    }

    companion object {
        const val STATE_CLOSED = 0
        const val STATE_OPEN = 1
        const val STATE_DRAGGING = 2
    }
}
