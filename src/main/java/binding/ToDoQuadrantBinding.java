/*
 * Holds the inflated views of the done indicator row. The views are found once, passed to the
 * constructor and read by callers through final fields; getRoot returns the rootView passed in.
 */
package binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the done indicator row (layout components_todo_item_done_indicator).
 */
public final class ToDoQuadrantBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView deleteIndicator;
    /**
     * The delete and expand images each come with their enclosing ConstraintLayout, so callers can
     * reach an image and its container separately.
     */
    public final ConstraintLayout deleteParent;
    public final ImageView expandIndicator;
    public final ConstraintLayout expandParent;

    public ToDoQuadrantBinding(ConstraintLayout rootView, ImageView deleteIndicator, ConstraintLayout deleteParent,
                               ImageView expandIndicator, ConstraintLayout expandParent) {
        this.rootView = rootView;
        this.deleteIndicator = deleteIndicator;
        this.deleteParent = deleteParent;
        this.expandIndicator = expandIndicator;
        this.expandParent = expandParent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
