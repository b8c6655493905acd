/*
 * Holds the root ConstraintLayout of the pending indicator row so view-binding callers can reach
 * it through getRoot; the row has no other bound views.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The pending indicator row (layout components_todo_item_pending_indicator): its root alone.
 */
public final class PendingIndicatorBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public PendingIndicatorBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
