/*
 * Static helpers for Java callers, reached through the companion with JvmStatic. launch runs its
 * block on the IO dispatcher in one app-wide scope whose SupervisorJob keeps one failed block from
 * cancelling the others. The other helpers are independent, and the only shared value they sit
 * beside is cachedStatusBarHeight, which callers fill.
 */
package app.shortcut.guide

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.todo.data.TodoAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import spans.SpanRange
import spans.SpanSection
import theme.ColorResolver
import todo.model.TodoItem

/**
 * Helpers that the Java classes call: launching app-wide work, list row colours, clickable text
 * and the pin guide. Font request callbacks extend it.
 */
open class CoroutineUtils {
    companion object {
        /**
         * Runs work that outlives any screen, such as writing a setting.
         */
        private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * The status bar height in pixels, read once; -1 until then.
         */
        @JvmStatic
        var cachedStatusBarHeight = -1

        /**
         * Returns the Job so a caller can cancel its own block; the shared scope is never
         * cancelled here.
         */
        @JvmStatic
        fun launch(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(block = block)

        /**
         * The colour of a list row's priority mark: the priority's own, muted once the item is done.
         */
        @JvmStatic
        fun resolveItemColor(item: TodoItem): Int =
            if (item.data.status == TodoAction.Done) ColorResolver.mutedColor() else item.data.priority.color()

        /**
         * Makes the whole section a link in [color], without underline, that calls [onClick].
         */
        @JvmStatic
        fun applyClickable(section: SpanSection, color: Int, onClick: (ClickableSpan) -> Unit) {
            // Each call makes a new span that holds color and onClick, and the click handler
            // receives that span.
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(this)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }
            // Covers the text from 0 to its length at the time of the call;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            section.ranges += SpanRange(0, section.text.length, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Tells the user how to add the widget where the launcher cannot pin it.
         */
        @JvmStatic
        fun showPinGuide(activity: FragmentActivity, xiaomi: Boolean) {
            // The same dialog class is shown either way; only the fragment tag depends on the
            // flag.
            ShortcutGuideDialog().show(activity.supportFragmentManager, if (xiaomi) "xiaomiShortcutGuide" else "shortcutGuide")
        }
    }
}
