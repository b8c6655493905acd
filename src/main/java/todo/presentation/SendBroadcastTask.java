/*
 * Runnable that sends one prepared intent as a broadcast from the given activity; PinWidgetAction
 * posts it with a delay.
 */
package todo.presentation;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class SendBroadcastTask implements Runnable {
    public final FragmentActivity activity;
    public final Intent intent;

    public SendBroadcastTask(FragmentActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.sendBroadcast(intent);
    }
}
