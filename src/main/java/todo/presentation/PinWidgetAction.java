package todo.presentation;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.shortcut.guide.CoroutineUtils;

import com.hm.components.todo.presentation.remote.quadrant.MatrixProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinWidgetAction extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final FragmentActivity fragmentActivity;

    @Override
    public final Unit invoke(Boolean p1, Boolean p2) {
        // p1 selects pinning and p2 is passed on as showAll. Both must be non-null Booleans or
        // unboxing throws.
        boolean isPin = (Boolean) p1;
        boolean showAll = (Boolean) p2;
        if (isPin) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(fragmentActivity);
            MatrixProvider.Companion companion = MatrixProvider.Companion;
            FragmentActivity context = fragmentActivity;
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, MatrixProvider.class);
            intent.setAction("com.hm.components.todo.matrix.pinned");
            // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse and update one
            // PendingIntent.
            PendingIntent mPendingIntent = PendingIntent.getBroadcast(fragmentActivity, 0, intent, 201326592 /*PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT*/);
            widget.PinWidgetCompat.requestPinAppWidget(appWidgetManager, new ComponentName(fragmentActivity, MatrixProvider.class), mPendingIntent);
            // The same intent is also sent directly, 300 ms later on the main thread, so the
            // receiver gets it without waiting for the pin callback.
            if (showAll) {
                Handler handler = new Handler(Looper.getMainLooper());
                FragmentActivity activity = fragmentActivity;
                handler.postDelayed(new SendBroadcastTask(activity, intent), 300L);
            }
        } else {
            CoroutineUtils.showPinGuide(fragmentActivity, showAll);
        }
        return Unit.INSTANCE;
    }

    public PinWidgetAction(FragmentActivity fragmentActivity) {
        super(2);
        this.fragmentActivity = fragmentActivity;
    }
}
