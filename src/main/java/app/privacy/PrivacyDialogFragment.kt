/*
 * Shows a privacy consent dialog whose body is built from spanned text sections, and reports the
 * user's accept or decline choice through a callback. onCreateView inflates the layout and caches
 * the binding; onViewCreated then fills the content view and wires the buttons, so it needs that
 * binding to exist. PrivacyAgreementSpans fills a SpannableHolder with sections. Each section's
 * text is appended, and its ranges, which are relative to that section, are shifted to absolute
 * offsets before setSpan. onPrivacyChoice gets true from ok and false from cancel.
 */
package app.privacy

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseDialogFragment
import com.hm.less.R
import databinding.PrivacyDialogBinding
import spans.SpannableHolder

class PrivacyDialogFragment : BaseDialogFragment() {
    companion object {
        internal const val DEFAULT_MODE = 0
    }

    /**
     * Built once; later onCreateView calls return the same root view.
     */
    private lateinit var privacyDialogBinding: PrivacyDialogBinding

    /**
     * When null, button taps do nothing.
     */
    internal var onPrivacyChoice: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): ConstraintLayout {
        if (!::privacyDialogBinding.isInitialized) {
            val rootView = inflater.inflate(R.layout.less_privacy_dialog, container, false)
            // Every child view of the layout is required
            val cancel = ViewBindings.findChildViewById<TextView>(rootView, R.id.cancel)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cancel))
            val content = ViewBindings.findChildViewById<TextView>(rootView, R.id.content)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.content))
            val ok = ViewBindings.findChildViewById<TextView>(rootView, R.id.ok)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ok))
            val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.title)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.title))
            // The layout's root must be a ConstraintLayout, or this cast throws.
            privacyDialogBinding = PrivacyDialogBinding(rootView as ConstraintLayout, cancel, content, ok, title)
        }
        return privacyDialogBinding.root
    }

    override fun onViewCreated(view: View) {

        val context = requireContext()

        val spans = PrivacyAgreementSpans(context)

        val spannableStringBuilder = SpannableStringBuilder()

        val holder = SpannableHolder(spannableStringBuilder)
        spans.invoke(holder)

        // The builder length before the append is the offset where this section starts.
        holder.sections.forEach { section ->
            val length = spannableStringBuilder.length
            spannableStringBuilder.append(section.text)
            section.ranges.forEach { range ->
                if (range.start == -1) {
                    val start = if (range.spaceBefore) {
                        spannableStringBuilder.append(" ")
                        spannableStringBuilder.length - 1
                    } else {
                        length
                    }
                    range.start = start
                } else {
                    range.start += length
                }
                // An end of -1 runs to the builder's current end, which includes any added space.
                if (range.end == -1) {
                    range.end = spannableStringBuilder.length
                } else {
                    range.end += length
                }
                spannableStringBuilder.setSpan(
                    range.span, range.start, range.end, range.flags
                )
            }
        }

        with(privacyDialogBinding) {
            // LinkMovementMethod lets clickable spans receive taps; the transparent highlight
            // hides the tint shown on a tapped link.
            content.movementMethod = LinkMovementMethod.getInstance()
            content.highlightColor = Color.TRANSPARENT
            content.text = spannableStringBuilder
            ok.setOnClickListener {
                onPrivacyChoice?.invoke(true)
            }
            cancel.setOnClickListener {
                onPrivacyChoice?.invoke(false)
            }
        }
    }
}
