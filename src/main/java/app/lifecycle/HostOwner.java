/*
 * A Jetpack LifecycleOwner that also exposes its HostState.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public interface HostOwner extends LifecycleOwner {
    HostState getOwner();
}
