/*
 * Hides the soft keyboard when Back is pressed or the user taps the layout, and calls
 * onSoftInputHideListener only when the hide succeeded. Back is caught before the IME sees it and
 * is consumed once the keyboard closes. For taps, ACTION_DOWN stores a time and position, a MOVE
 * past the touch slop clears them, and ACTION_UP hides the keyboard if the values still pass the
 * slop checks. A tap that closes the keyboard reaches the children as ACTION_CANCEL.
 */
package com.sydavo.toolkits.handy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class InputConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Called only after hideSoftInputFromWindow returns true, from either the Back path or the tap
     * path.
     */
    var onSoftInputHideListener: (() -> Unit)? = null

    /**
     * Position and time of the last ACTION_DOWN, reset to 0 once the gesture no longer counts as a
     * tap.
     */
    private var lastTapX = 0F
    private var lastTapY = 0F
    private var lastTapTime: Long = 0

    private val inputMethodManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    /**
     * Fetched through the provider on the first MOVE or UP, so no slop lookup happens until a
     * touch needs one.
     */
    private val viewConfiguration: Lazy<ViewConfiguration> = lazy(ViewConfigurationProvider(context))

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes this Back, so the first press only closes the keyboard; if
            // nothing was hidden, Back is dispatched as usual.
            val hidden = inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            if (hidden) {
                onSoftInputHideListener?.invoke()
                return true
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTapTime = System.currentTimeMillis()
                lastTapX = event.x
                lastTapY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val touchSlop = viewConfiguration.value.scaledTouchSlop
                // 如果滑动的距离超过了toushSlop,就认为不是点击事件.
                if (abs(event.x - lastTapX) > touchSlop || abs(event.y - lastTapY) > touchSlop) {
                    // With lastTapTime at 0, the later UP sees current time minus 0, which is far
                    // above the slop, so a drag never hides the keyboard.
                    lastTapX = 0F
                    lastTapY = 0F
                    lastTapTime = 0L
                }
            }

            MotionEvent.ACTION_UP -> {
                val doubleTapSlop = viewConfiguration.value.scaledDoubleTapSlop
                if (System.currentTimeMillis() - lastTapTime > doubleTapSlop) {
                    // 如果过了doubleTapSlop都没有up,那么就不是一个点击事件
                    lastTapX = 0F
                    lastTapY = 0F
                    lastTapTime = 0L
                } else {
                    val touchSlop = viewConfiguration.value.scaledTouchSlop
                    // 如果超过了touchSlop,就认为不是点击事件
                    if (abs(event.x - lastTapX) > touchSlop || abs(event.y - lastTapY) > touchSlop) {
                        lastTapX = 0F
                        lastTapY = 0F
                        lastTapTime = 0L
                    } else {
                        // The touch stayed within both slop checks, so it is treated as a tap.
                        val hidden = inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        if (hidden) {
                            onSoftInputHideListener?.invoke()
                            // Children get a cancel instead of UP, so the tap that closed the
                            // keyboard does not also click a view.
                            val cancelEvent = MotionEvent.obtain(event)
                            cancelEvent.action = MotionEvent.ACTION_CANCEL
                            return super.dispatchTouchEvent(cancelEvent)
                        }
                    }
                }
            }
        }
        // Other actions, and taps that hid nothing, pass through unchanged.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Function0 wrapper so that lazy() can use it as the initializer, keeping the context until
     * first access.
     */
    private class ViewConfigurationProvider(private val context: Context) :
            Function0<ViewConfiguration> {
        override fun invoke(): ViewConfiguration {
            return ViewConfiguration.get(context)
        }
    }
}
