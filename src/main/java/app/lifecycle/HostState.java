/*
 * A mutable flag shared by reference; it is false until set.
 */
package app.lifecycle;

/**
 * Whether the host is started, as LifecycleFlagObserver keeps it.
 */
public final class HostState {
    public boolean started;
}
