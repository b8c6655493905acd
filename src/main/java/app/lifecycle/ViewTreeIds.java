/*
 * Holds a single resource id constant, assigned once in the static initializer.
 */
package app.lifecycle;

public final class ViewTreeIds {
    public static final int view_tree_saved_state_registry_owner;

    static {
        view_tree_saved_state_registry_owner = 2131296799;
    }
}
