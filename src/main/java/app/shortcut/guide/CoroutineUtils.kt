package app.shortcut.guide

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Helpers that the Java classes call: launching coroutines, finding child views, list row colours
 * and elevation, clickable text, and the pin guide. Font request callbacks extend it.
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

        @JvmStatic
        fun launch(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(block = block)

        /**
         * The Java form of `scope.launch(context) { block }`; the mask is the one of the default
         * arguments that the call leaves out.
         */
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            scope.launch(context ?: EmptyCoroutineContext, block = block)

        @JvmStatic
        fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        /**
         * The descendant of [root] (or root itself) with this id, or null.
         */
        @JvmStatic
        fun findChildViewById(root: View, id: Int): View? = root.findViewById(id)

        @JvmStatic
        fun setViewElevation(view: View, elevation: Float) {
            view.elevation = elevation
        }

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
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(this)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }
            section.ranges += SpanRange(0, section.text.length, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Tells the user how to add the widget where the launcher cannot pin it.
         */
        @JvmStatic
        fun showPinGuide(activity: FragmentActivity, xiaomi: Boolean) {
            ShortcutGuideDialog().show(activity.supportFragmentManager, if (xiaomi) "xiaomiShortcutGuide" else "shortcutGuide")
        }
    }
}
