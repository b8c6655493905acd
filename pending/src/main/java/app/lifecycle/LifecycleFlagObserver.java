package app.lifecycle;

import a5.h_2;

import androidx.lifecycle.k_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

/**
 * Mirrors start and stop events into the owner's started flag. Every other event leaves the flag
 * as it was.
 */
public final class LifecycleFlagObserver implements s_2 {
    public final HostState owner;

    public LifecycleFlagObserver(HostState hostState) {
        this.owner = hostState;
    }

    @Override
    public final void d(u_2 source, k_2.b_2 event) {
        HostState hostState = this.owner;
        h_2.e(hostState, "this$0");
        // The flag is set while the owner is started and cleared once it stops
        if (event == k_2.b_2.ON_START) {
            hostState.started = true;
        } else if (event == k_2.b_2.ON_STOP) {
            hostState.started = false;
        }
    }
}
