/*
 * Two-Boolean callback that either asks the launcher to pin the matrix widget or shows a pin
 * guide, passing the launcher flag through in both cases.
 */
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
import kotlin.jvm.internal.Lambda;

public final class PinWidgetAction extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final FragmentActivity fragmentActivity;

    @Override
    public final Unit invoke(Boolean p1, Boolean p2) {
        // p1 selects pinning and p2 tells a Xiaomi launcher. Both must be non-null Booleans or
        // unboxing throws.
        boolean isPin = p1;
        boolean xiaomi = p2;
        if (isPin) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(fragmentActivity);
            Intent intent = new Intent(fragmentActivity, MatrixProvider.class);
            intent.setAction("com.hm.components.todo.matrix.pinned");
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this action,
            // and FLAG_IMMUTABLE keeps the receiver from altering it. The system fires the pinned
            // action at MatrixProvider once the widget is pinned.
            PendingIntent mPendingIntent = PendingIntent.getBroadcast(fragmentActivity, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            appWidgetManager.requestPinAppWidget(new ComponentName(fragmentActivity, MatrixProvider.class), null, mPendingIntent);
            if (xiaomi) {
                // On the Xiaomi path, the same pinned broadcast is also sent directly after 300 ms
                // on the main thread, without waiting for the launcher's callback.
                new Handler(Looper.getMainLooper()).postDelayed(new SendBroadcastTask(fragmentActivity, intent), 300L);
            }
        } else {
            CoroutineUtils.showPinGuide(fragmentActivity, xiaomi);
        }
        return Unit.INSTANCE;
    }

    public PinWidgetAction(FragmentActivity fragmentActivity) {
        super(2);
        this.fragmentActivity = fragmentActivity;
    }
}
