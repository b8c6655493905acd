/*
 * Click handler for the privacy protocol link: after a null check on the clicked span, it asks the
 * system to show a fixed web page through the stored context.
 */
package app.privacy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenPrivacyProtocolClick extends Lambda implements Function1 {
    public final Context $context;

    public OpenPrivacyProtocolClick(Context context) {
        super(1);
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The span is only checked for null; its contents play no part in which page opens.
        Intrinsics.checkNotNullParameter((ClickableSpan) obj, "it");
        Uri uri = Uri.parse("https://landing.example/privacy-protocol-less");
        // A VIEW intent leaves the choice of viewer app to the system; startActivity throws if no
        // app handles it.
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.$context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
