/*
 * Binds the close and setting text views of an inflated layout and fails at once when either is
 * absent.
 */
package app.shortcut.guide.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.shortcut.guide.R

class XiaomiShortcutGuideBinding(private val rootView: View, val close: TextView, val setting: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Looks up both views one time; a missing id throws a NullPointerException that names the
         * resource, so a layout mismatch fails at bind time instead of on first use.
         */
        fun bind(rootView: View): XiaomiShortcutGuideBinding = XiaomiShortcutGuideBinding(
            rootView,
            rootView.findViewById(R.id.close) ?: throw missing(rootView, R.id.close),
            rootView.findViewById(R.id.setting) ?: throw missing(rootView, R.id.setting),
        )

        private fun missing(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
