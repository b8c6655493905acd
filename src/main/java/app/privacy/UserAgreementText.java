/*
 * Styles a text section as the user agreement link: the color resource passed in is resolved from
 * the context, then the section is made clickable with that color and a handler that opens the
 * user agreement page.
 */
package app.privacy;

import android.content.Context;

import app.shortcut.guide.CoroutineUtils;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserAgreementText extends Lambda implements Function1 {
    public final int $clickColor;
    public final Context $context;

    public UserAgreementText(Context context, int i) {
        super(1);
        this.$context = context;
        this.$clickColor = i;
    }

    @Override
    public final Object invoke(Object obj) {
        spans.SpanSection section = (spans.SpanSection) obj;
        Intrinsics.checkNotNullParameter(section, "$this$text");
        // The color is looked up from the resource id each time invoke runs.
        int color = ContextCompat.getColor(this.$context, this.$clickColor);
        CoroutineUtils.applyClickable(section, color, new OpenUserAgreementClick(this.$context));
        return Unit.INSTANCE;
    }
}
