/*
 * When run, it broadcasts a widget's pinned intent from the given activity, so the pin flow can
 * send that intent itself after a delay.
 */
package app.todo.quadrant;

import androidx.fragment.app.FragmentActivity;

public final class PinRequestRunnable implements Runnable {
    public final FragmentActivity activity;
    public final ToDoQuadrantFragment.Widget pinRequest;

    public PinRequestRunnable(FragmentActivity activity, ToDoQuadrantFragment.Widget pinRequest) {
        this.activity = activity;
        this.pinRequest = pinRequest;
    }

    @Override
    public final void run() {
        this.activity.sendBroadcast(this.pinRequest.pinnedIntent);
    }
}
