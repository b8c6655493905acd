/*
 * Inflates and wraps one quadrant row, holding its view binding and the callback that reports a
 * done item. The public constructor inflates the row layout, the middle one resolves the child
 * views, and the last one stores them. So a layout whose root is not a ConstraintLayout, or that
 * lacks a required child, fails during construction.
 */
package app.todo.quadrant;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.todo.resources.TodoLayoutIds;
import app.todo.resources.TodoViewIds;

import databinding.QuadrantItemBinding;

import kotlin.Unit;

import todo.model.TodoItem;

import kotlin.jvm.functions.Function1;

public final class QuadrantItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * View type 0 is the value RecyclerView uses when an adapter does not override
     * getItemViewType.
     */
    public static final int VIEW_TYPE;
    public final QuadrantItemBinding viewBinding;
    public final Function1<TodoItem, Unit> onDoneToggled;

    static {
        VIEW_TYPE = 0;
    }

    public QuadrantItemViewHolder(RecyclerView parent, DoneToggleHandler onDoneToggled) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's size attributes are resolved against it.
        this(LayoutInflater.from(parent.getContext()).inflate(TodoLayoutIds.components_todo_quadrant_item, parent, false), parent, onDoneToggled);
    }

    private QuadrantItemViewHolder(View view, RecyclerView parent, DoneToggleHandler onDoneToggled) {
        this(bindViews(view, parent), (ConstraintLayout) view, onDoneToggled);
    }

    private QuadrantItemViewHolder(QuadrantItemBinding viewBinding, ConstraintLayout root, DoneToggleHandler onDoneToggled) {
        super(root);
        this.viewBinding = viewBinding;
        this.onDoneToggled = onDoneToggled;
    }

    // Looks up the item's child views and fails with the missing view's resource name.
    private static QuadrantItemBinding bindViews(View view, RecyclerView parent) {
        // id always holds the last id looked up, so the thrown message names the first missing
        // view. For example, if checkbox is found but checkboxParent is absent, the message names
        // checkboxParent.
        int id = TodoViewIds.checkbox;
        ImageView checkbox = ViewBindings.findChildViewById(view, id);
        if (checkbox != null) {
            id = TodoViewIds.checkboxParent;
            ConstraintLayout checkboxParent = ViewBindings.findChildViewById(view, id);
            if (checkboxParent != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                id = TodoViewIds.title;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    QuadrantItemBinding binding = new QuadrantItemBinding(root, checkbox, checkboxParent, root, title);
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    return binding;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
