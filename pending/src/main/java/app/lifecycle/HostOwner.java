package app.lifecycle;

import androidx.lifecycle.u_2;

/**
 * Implementers hand out their HostState through getOwner, the same type whose started flag
 * LifecycleFlagObserver updates.
 */
public interface HostOwner extends u_2 {
    HostState getOwner();
}
