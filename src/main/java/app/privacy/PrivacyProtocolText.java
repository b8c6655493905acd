/*
 * Styles a text section as the privacy protocol link. The given color resource is resolved from
 * the context, and the section is made clickable with that color and a handler that opens the
 * privacy protocol page.
 */
package app.privacy;

import android.content.Context;

import app.shortcut.guide.CoroutineUtils;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyProtocolText extends Lambda implements Function1 {
    public final int $clickColor;
    public final Context $context;

    public PrivacyProtocolText(Context context, int i) {
        super(1);
        this.$context = context;
        this.$clickColor = i;
    }

    @Override
    public final Object invoke(Object obj) {
        spans.SpanSection section = (spans.SpanSection) obj;
        Intrinsics.checkNotNullParameter(section, "$this$text");
        // Resolved again on every invoke, using the stored context.
        int color = ContextCompat.getColor(this.$context, this.$clickColor);
        CoroutineUtils.applyClickable(section, color, new OpenPrivacyProtocolClick(this.$context));
        return Unit.INSTANCE;
    }
}
