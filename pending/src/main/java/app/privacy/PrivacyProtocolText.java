package app.privacy;

import android.content.Context;

import app.shortcut.guide.CoroutineUtils;

import compat.ContextColors;

import functions.SingleArgFunction;

import lang.VoidValue;

import runtime.Checks;
import runtime.FunctionBase;

public final class PrivacyProtocolText extends FunctionBase implements SingleArgFunction {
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
        Checks.checkParameter(section, "$this$text");
        Object lock = ContextColors.LOCK;
        int color = ContextColors.Impl.getColor(this.$context, this.$clickColor);
        // The section gets the resolved color and opens the privacy protocol when clicked.
        CoroutineUtils.applyClickable(section, color, new OpenPrivacyProtocolClick(this.$context));
        return VoidValue.INSTANCE;
    }
}
