/*
 * Holds one int id, assigned in the static initializer rather than inline.
 */
package app.recycler.resources;

public final class ItemTouchHelperIds {
    public static final int item_touch_helper_previous_elevation;

    static {
        item_touch_helper_previous_elevation = 2131296505;
    }
}
