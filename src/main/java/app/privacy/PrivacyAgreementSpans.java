/*
 * Builds the privacy prompt as an ordered list of sections. Plain passages alternate with three
 * colored links (user agreement, privacy protocol, child protection) separated by comma resources,
 * followed by a blank line and a closing passage. All three links share one color resource fixed
 * in the constructor, and each link's styler builds its own click handler from the same context.
 */
package app.privacy;

import android.content.Context;

import com.hm.less.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyAgreementSpans extends Lambda implements Function1 {
    public final Context $context;
    public final int $clickColor;

    public PrivacyAgreementSpans(Context context) {
        super(1);
        this.$context = context;
        // This is a resource id, not a resolved color; the link stylers resolve it each time they
        // run.
        this.$clickColor = R.color.less_guideline_clickable;
    }

    @Override
    public final Object invoke(Object obj) {
        spans.SpannableHolder spannableHolder = (spans.SpannableHolder) obj;
        Intrinsics.checkNotNullParameter(spannableHolder, "$this$spantastic");
        // Sections appear in the order they are appended, so reordering these calls reorders the
        // rendered sentence.
        spannableHolder.append(this.$context, R.string.less_privacy_content_1, spans.PlainStyle.INSTANCE);
        spannableHolder.append(this.$context, R.string.less_privacy_content_2, new UserAgreementText(this.$context, this.$clickColor));
        spannableHolder.append(this.$context, R.string.less_comma, spans.PlainStyle.INSTANCE);
        spannableHolder.append(this.$context, R.string.less_privacy_content_3, new PrivacyProtocolText(this.$context, this.$clickColor));
        spannableHolder.append(this.$context, R.string.less_comma, spans.PlainStyle.INSTANCE);
        spannableHolder.append(this.$context, R.string.less_privacy_content_4, new ChildProtectionText(this.$context, this.$clickColor));
        spannableHolder.append(this.$context, R.string.less_privacy_content_5, spans.PlainStyle.INSTANCE);
        spans.LineBreakStyle lineBreakStyle = spans.LineBreakStyle.INSTANCE;
        Intrinsics.checkNotNullParameter(lineBreakStyle, "init");
        // Two separate newline sections end the last passage and leave one empty line before the
        // final paragraph; each is added to the list first and styled afterwards.
        spans.SpanSection firstBreak = new spans.SpanSection("\n");
        spannableHolder.sections.add(firstBreak);
        lineBreakStyle.invoke(firstBreak);
        spans.LineBreakStyle secondLineBreakStyle = spans.LineBreakStyle.INSTANCE;
        Intrinsics.checkNotNullParameter(secondLineBreakStyle, "init");
        spans.SpanSection secondBreak = new spans.SpanSection("\n");
        spannableHolder.sections.add(secondBreak);
        secondLineBreakStyle.invoke(secondBreak);
        // The closing passage is plain text; only the three resources above are clickable.
        spannableHolder.append(this.$context, R.string.less_privacy_content_6, spans.PlainStyle.INSTANCE);
        return Unit.INSTANCE;
    }
}
