/*
 * Holds the privacy dialog's views so callers reach its title, content text and cancel and ok
 * controls without lookups; getRoot returns the ConstraintLayout.
 */
package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class PrivacyDialogBinding(
    private val rootView: ConstraintLayout,
    val cancel: TextView,
    val content: TextView,
    val ok: TextView,
    val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
