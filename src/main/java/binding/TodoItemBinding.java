/*
 * Gathers the views of one to-do list row so callers reach them through final fields instead of
 * looking them up again. The root is a CustomSwipeLayout, which places its children as left menu,
 * content and right menu, and getRoot returns that root.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.components.todo.presentation.list.widget.CustomSwipeLayout;

/**
 * The views of a list row (layout components_todo_item); its root is the swipe layout.
 */
public final class TodoItemBinding implements ViewBinding {
    public final CustomSwipeLayout rootView;
    public final EditText content;
    public final ConstraintLayout contentParent;
    public final ConstraintLayout deleteParent;
    public final TextView leftMenuTips;
    /**
     * priority is typed as a plain View, so without a cast callers can set only general View
     * properties, such as background or visibility.
     */
    public final View priority;
    public final CustomSwipeLayout swipeLayout;
    public final ConstraintLayout widgetParent;

    public TodoItemBinding(CustomSwipeLayout rootView, EditText content, ConstraintLayout contentParent,
                           ConstraintLayout deleteParent, TextView leftMenuTips, View priority,
                           CustomSwipeLayout swipeLayout, ConstraintLayout widgetParent) {
        this.rootView = rootView;
        this.content = content;
        this.contentParent = contentParent;
        this.deleteParent = deleteParent;
        this.leftMenuTips = leftMenuTips;
        this.priority = priority;
        this.swipeLayout = swipeLayout;
        this.widgetParent = widgetParent;
    }

    @Override
    public CustomSwipeLayout getRoot() {
        return rootView;
    }
}
