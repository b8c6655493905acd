/*
 * Extends RecyclerView to coordinate the rows' swipe menus. It inspects each touch in
 * dispatchTouchEvent, sometimes rewrites the event's action, and then hands it to the normal
 * RecyclerView dispatch. A down records each pointer's start point in downX, downY and
 * activePointerMask. It also closes every row whose CustomSwipeLayout reports onScreen above zero,
 * except the touched row. Moves are measured against those start points to choose a single swiping
 * pointer. Up and cancel clear the recorded state, and turn the release into a cancel when the
 * down closed another row and the finger barely moved.
 */
package com.hm.components.todo.presentation.list.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CustomSwipeMenuRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * Scratch rectangle reused by every hit test, so touch handling allocates nothing per event.
     */
    private val hitRect = Rect()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Start coordinates indexed by pointer id, not pointer index; recordDownPoint grows the array
     * on demand.
     */
    private var downX = FloatArray(1)
    private var downY = FloatArray(1)
    /**
     * Bit n set means pointer id n has a recorded start point; moves from pointers without a bit
     * are skipped.
     */
    private var activePointerMask = 0
    /**
     * True when the current down closed some other row; it stays true until the gesture moves
     * beyond touchSlop or ends.
     */
    private var isTapCandidate = false
    /**
     * Id of the first pointer recognised as swiping horizontally in this gesture; reset on every
     * ACTION_DOWN.
     */
    private var swipingPointerId = MotionEvent.INVALID_POINTER_ID
    /**
     * Remembers whether this gesture asked the parent not to intercept, so that the request is
     * undone only in that case.
     */
    private var isInBottomArea = false

    companion object {
        /**
         * Follows only the first-child chain, so a CustomSwipeLayout placed anywhere but at child
         * index 0 of each level is not found.
         */
        private fun findSwipeLayout(view: View?): CustomSwipeLayout? {
            return if (view is CustomSwipeLayout) {
                view
            } else if (view is ViewGroup && view.childCount > 0) {
                findSwipeLayout(view.getChildAt(0))
            } else {
                null
            }
        }
    }

    /**
     * Collects the attached children whose swipe layout has onScreen above zero; rows with no
     * swipe layout are left out.
     */
    fun getOnScreenViews(): ArrayList<View> {
        val viewList = ArrayList<View>()
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            val layout = findSwipeLayout(view)
            if (layout != null && layout.onScreen > 0f) {
                viewList.add(view)
            }
        }
        return viewList
    }

    /**
     * Hit rects are in this view's coordinates, matching the raw ev.x and ev.y; the first visible
     * child in child order wins.
     */
    private fun findChildAt(x: Int, y: Int): View? {
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view.visibility == VISIBLE) {
                view.getHitRect(hitRect)
                if (hitRect.contains(x, y)) {
                    return view
                }
            }
        }
        return null
    }

    /**
     * Example: pointer id 3 with arrays of size 1 grows both arrays to size 4, zero-padded, and
     * sets mask bit 8.
     */
    private fun recordDownPoint(x: Float, y: Float, pointerId: Int) {
        if (downX.size <= pointerId) {
            downX = downX.copyOf(pointerId + 1)
            downY = downY.copyOf(pointerId + 1)
        }
        downX[pointerId] = x
        downY[pointerId] = y
        activePointerMask = activePointerMask or (1 shl pointerId)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A fresh gesture must forget the swiping pointer of the last one before any move
                // is checked.
                swipingPointerId = MotionEvent.INVALID_POINTER_ID
                val pointerId = ev.getPointerId(0)
                recordDownPoint(ev.x, ev.y, pointerId)
                // Found before closing others so that the row under the finger is left as it is.
                val touchedView = findChildAt(ev.x.toInt(), ev.y.toInt())
                for(view in getOnScreenViews()) {
                    if (view == touchedView) {
                        // we won't close the currently touched item
                        continue
                    }
                    val layout = findSwipeLayout(view)
                    layout?.close(true)
                    // another item was open: unless the pointer moves beyond the touch slop,
                    // the event gets cancelled upon ACTION_UP
                    isTapCandidate = true
                }
                // determine whether the touch is above the bottom of the last child
                val lastView = getChildAt(childCount - 1)
                // The parent only loses interception for touches at or above the bottom edge of
                // the last child; taps in the empty space below stay with it.
                if (lastView != null) {
                    lastView.getHitRect(hitRect)
                    if (ev.y <= hitRect.bottom) {
                        // keep the parent from intercepting the touch events
                        isInBottomArea = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        isInBottomArea = false
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Secondary pointers get a start point too, so their later moves can be measured.
                recordDownPoint(ev.getX(ev.actionIndex), ev.getY(ev.actionIndex), ev.getPointerId(ev.actionIndex))
                // While any row is showing its menu, the extra pointer is consumed here and never
                // reaches the children.
                if (getOnScreenViews().isNotEmpty()) {
                    return false
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting any non-primary pointer hands interception back to the parent.
                if (isInBottomArea) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                val pointerId = ev.getPointerId(ev.actionIndex)
                if (downX.isNotEmpty() && (activePointerMask and (1 shl pointerId)) != 0) {
                    downX[pointerId] = 0f
                    downY[pointerId] = 0f
                    activePointerMask = activePointerMask and (1 shl pointerId).inv()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (downX.isNotEmpty()) {
                    // Every pointer in the event is checked, so with two fingers down each can
                    // clear the tap flag or claim the swipe.
                    for (pointerIndex in 0 until ev.pointerCount) {
                        val pointerId = ev.getPointerId(pointerIndex)
                        if (activePointerMask and (1 shl pointerId) == 0) {
                            // no down point was recorded for this pointer, so skip it
                            Log.e("CustomSwipeMenuRecycler", "Ignoring pointerId=" + pointerId + " because ACTION_DOWN was not received for this pointer before ACTION_MOVE. It likely happened because "
                                    + " SwipeMenuRecyclerView did not receive all the events in the event stream.")
                            continue
                        }
                        val x = ev.getX(pointerIndex)
                        val y = ev.getY(pointerIndex)
                        val diffX = x - downX[pointerId]
                        val diffY = y - downY[pointerId]
                        // Squared distance avoids a square root; with touchSlop 8, a move of (6,
                        // 6) gives 72 > 64 and ends the tap, yet neither axis exceeds 8.
                        if (diffX * diffX + diffY * diffY > touchSlop * touchSlop) {
                            isTapCandidate = false
                        }
                        // Only the first qualifying pointer is latched; after that, motion from
                        // any other pointer cancels the event.
                        if (swipingPointerId == MotionEvent.INVALID_POINTER_ID) {
                            // Calculate the distance moved
                            val moveX: Float = x - downX[pointerId]
                            val moveY: Float = y - downY[pointerId]

                            // Find the view that the pointerId is pointing at
                            val pointerChild = findChildAt(x.toInt(), y.toInt())
                            // The row is looked up at the current position, not the down position,
                            // so a finger that has slid onto another row is judged against that
                            // row.
                            val swipeLayout = if (pointerChild != null) findSwipeLayout(pointerChild) else null

                            // Determine if it's a horizontal scroll
                            if (swipeLayout != null && swipeLayout.swipeEnable
                                && Math.abs(moveX) > touchSlop && Math.abs(moveX) > Math.abs(moveY)
                            ) {
                                // Example with touchSlop 8: moveX 10 and moveY 4 claims the swipe;
                                // moveX 10 and moveY 12 does not.
                                swipingPointerId = pointerId
                            }
                        } else if (swipingPointerId != pointerId) {
                            // Prevent Multiple-Pointer
                            ev.action = MotionEvent.ACTION_CANCEL
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isInBottomArea) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                // Clear Press State
                if (downX.isNotEmpty()) {
                    // The whole gesture is over, so every pointer's start point and mask bit are
                    // dropped together.
                    downX.fill(0f, 0, downX.size)
                    downY.fill(0f, 0, downY.size)
                    activePointerMask = 0
                }
                // Rewriting the action makes the children see a cancel instead of a click for the
                // tap that only closed another row.
                if (isTapCandidate) {
                    // If one item is already open, then the event should be cancelled to avoid
                    // unexpected event
                    ev.action = MotionEvent.ACTION_CANCEL
                    isTapCandidate = false
                }
            }
        }
        // Runs after the checks so that the children and RecyclerView receive any rewritten
        // ACTION_CANCEL.
        return super.dispatchTouchEvent(ev)
    }

}
