/*
 * Mirrors a lifecycle into a HostState's started field. ON_START sets it, ON_STOP clears it, and
 * all other events leave it unchanged.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleFlagObserver implements LifecycleEventObserver {
    public final HostState owner;

    public LifecycleFlagObserver(HostState hostState) {
        this.owner = hostState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        HostState hostState = this.owner;
        // Fails fast with a Kotlin null-check exception if the observer was built with a null
        // HostState.
        Intrinsics.checkNotNullParameter(hostState, "this$0");
        // The flag is set while the owner is started and cleared once it stops
        if (event == Lifecycle.Event.ON_START) {
            hostState.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            hostState.started = false;
        }
    }
}
