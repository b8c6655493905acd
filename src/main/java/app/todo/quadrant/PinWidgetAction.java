/*
 * Asks the launcher to pin the home-screen widget that matches one quadrant priority. When pinning
 * is supported, the priority picks a provider component and a pinned intent, and that intent is
 * wrapped as the pin success callback. When the second flag is set, the same intent is also sent
 * after a delay. Otherwise the pin guide is shown. Both arguments arrive as boxed booleans, so a
 * null for either fails at unboxing.
 */
package app.todo.quadrant;

import kotlin.jvm.internal.Lambda;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.shortcut.guide.CoroutineUtils;

import app.todo.data.Priority;

import com.hm.components.todo.presentation.remote.quadrant.NotUrgentAndImportantProvider;
import com.hm.components.todo.presentation.remote.quadrant.NotUrgentAndNotImportantProvider;
import com.hm.components.todo.presentation.remote.quadrant.UrgentAndImportantProvider;
import com.hm.components.todo.presentation.remote.quadrant.UrgentAndNotImportantProvider;

import kotlin.Unit;


import kotlin.jvm.functions.Function2;

public final class PinWidgetAction extends Lambda implements Function2 {
    public final FragmentActivity activity;
    public final Priority priority;

    public PinWidgetAction(FragmentActivity activity, Priority priority) {
        super(2);
        this.activity = activity;
        this.priority = priority;
    }

    // Receives whether pinning is supported and whether the launcher is a Xiaomi one, which sends
    // no pinned broadcast of its own.
    @Override
    public final Object invoke(Object supported, Object xiaomiLauncher) {
        boolean isSupported = (Boolean) supported;
        boolean xiaomi = (Boolean) xiaomiLauncher;
        ToDoQuadrantFragment.Widget widget;
        if (isSupported) {
            final AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(this.activity);

            final ToDoQuadrantFragment.Widget selected;
            // Any priority outside the four cases throws, so a new quadrant needs its own provider
            // and its own branch here.
            switch (this.priority) {
                case URGENT_AND_IMPORTANT:
                    selected = new ToDoQuadrantFragment.Widget(new ComponentName(this.activity, UrgentAndImportantProvider.class), new Intent(this.activity, UrgentAndImportantProvider.class).setAction("com.hm.components.todo.urgentAndImportant.pinned"));
                    break;
                case URGENT_AND_NOT_IMPORTANT:
                    selected = new ToDoQuadrantFragment.Widget(new ComponentName(this.activity, UrgentAndNotImportantProvider.class), new Intent(this.activity, UrgentAndNotImportantProvider.class).setAction("com.hm.components.todo.urgentAndNotImportant.pinned"));
                    break;
                case NOT_URGENT_AND_IMPORTANT:
                    selected = new ToDoQuadrantFragment.Widget(new ComponentName(this.activity, NotUrgentAndImportantProvider.class), new Intent(this.activity, NotUrgentAndImportantProvider.class).setAction("com.hm.components.todo.notUrgentAndImportant.pinned"));
                    break;
                case NOT_URGENT_AND_NOT_IMPORTANT:
                    selected = new ToDoQuadrantFragment.Widget(new ComponentName(this.activity, NotUrgentAndNotImportantProvider.class), new Intent(this.activity, NotUrgentAndNotImportantProvider.class).setAction("com.hm.components.todo.notUrgentAndNotImportant.pinned"));
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            widget = selected;
            // Request code 0 is shared by all four quadrants, but pending intents are matched by
            // action and component, so each quadrant keeps its own. FLAG_UPDATE_CURRENT refreshes
            // extras when one is reused, and FLAG_IMMUTABLE stops the receiver from changing the
            // intent.
            PendingIntent successCallback = PendingIntent.getBroadcast(this.activity, 0, widget.pinnedIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // A null extras bundle passes no preview configuration. The launcher sends the
            // callback only after the widget has been pinned.
            mAppWidgetManager.requestPinAppWidget(widget.componentName, null, successCallback);

            // On Xiaomi, the same pinned intent is also broadcast after 300 ms, whether or not the
            // user has accepted the pin.
            if (xiaomi) {
                // The main looper makes the delayed broadcast run on the UI thread after this call
                // has returned.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new PinRequestRunnable(activity, widget), 300L);
            }
        } else {
            // Without pin support, only the guide is shown, the Xiaomi one on a Xiaomi launcher.
            CoroutineUtils.showPinGuide(this.activity, xiaomi);
        }

        return Unit.INSTANCE;
    }
}
