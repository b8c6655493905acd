package app.privacy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;

import functions.SingleArgFunction;

import lang.VoidValue;

import runtime.Checks;
import runtime.FunctionBase;

public final class OpenChildProtectionClick extends FunctionBase implements SingleArgFunction {
    public final Context $context;

    public OpenChildProtectionClick(Context context) {
        super(1);
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Checks.checkParameter((ClickableSpan) obj, "it");
        Uri uri = Uri.parse("https://landing.example/child-protection-policy-less");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // If no app handles the URL, this throws ActivityNotFoundException, which is not caught
        // here.
        this.$context.startActivity(intent);
        return VoidValue.INSTANCE;
    }
}
