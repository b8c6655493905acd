/*
 * Builds styled text in two stages. append records each string resource as a section and lets a
 * style function add ranges relative to that section; the owner later joins the sections into
 * builder and applies their spans. PlainStyle adds nothing, and LineBreakStyle shrinks the whole
 * section.
 */
package spans

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import androidx.annotation.StringRes

/**
 * A span over part of a section. Offsets are relative to the section until the text is built;
 * -1 marks an open bound.
 */
class SpanRange(var start: Int, var end: Int, val span: Any, val flags: Int, val spaceBefore: Boolean = false)

/**
 * One piece of text with its spans.
 */
class SpanSection(val text: String) {
    val ranges = mutableListOf<SpanRange>()
}

/**
 * Collects the sections of a text; the owner appends them to [builder] with their spans.
 */
class SpannableHolder(val builder: SpannableStringBuilder) {
    @JvmField
    val sections = mutableListOf<SpanSection>()

    fun append(context: Context, @StringRes text: Int, style: (SpanSection) -> Unit) {
        val section = SpanSection(context.getString(text))
        sections += section
        // The style runs after the section's text is loaded, so it can size its ranges from that
        // text.
        style(section)
    }
}

/**
 * Plain text: no span.
 */
object PlainStyle : (SpanSection) -> Unit {
    override fun invoke(section: SpanSection) = Unit
}

/**
 * A line break drawn at half height, so a blank line between paragraphs stays small.
 */
object LineBreakStyle : (SpanSection) -> Unit {
    override fun invoke(section: SpanSection) {
        // Covers the whole section, from 0 to the text's length; RelativeSizeSpan with 0.5 draws
        // it at half the surrounding text size.
        section.ranges += SpanRange(0, section.text.length, RelativeSizeSpan(0.5f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
