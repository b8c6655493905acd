/*
 * Keeps the views of one quadrant row in final fields, set once at construction, so callers reach
 * them without repeated lookups; getRoot returns the row's ConstraintLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a quadrant row (layout components_todo_quadrant_item).
 */
public final class QuadrantItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The checkbox image and its enclosing checkboxParent are separate fields, so callers can
     * reach the image and its surrounding layout separately.
     */
    public final ImageView checkbox;
    public final ConstraintLayout checkboxParent;
    public final ConstraintLayout itemParent;
    public final TextView title;

    public QuadrantItemBinding(ConstraintLayout rootView, ImageView checkbox, ConstraintLayout checkboxParent,
                               ConstraintLayout itemParent, TextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.checkboxParent = checkboxParent;
        this.itemParent = itemParent;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
