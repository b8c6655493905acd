/*
 * A RecyclerView row that only shows the pending-items header layout. It wires no listeners and
 * keeps the base class's no-op bind, update and swipe behaviour, so it never changes after
 * inflation.
 */
package todo.list.item;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.todo.resources.TodoLayoutIds;
import binding.PendingIndicatorBinding;

public final class PendingIndicatorViewHolder extends TodoItemViewHolder {

    public PendingIndicatorViewHolder(RecyclerView recyclerView) {
        super(createBinding(recyclerView));
    }

    private static PendingIndicatorBinding createBinding(RecyclerView recyclerView) {
        // The inflated root must be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        View rootView = LayoutInflater.from(recyclerView.getContext())
                .inflate(TodoLayoutIds.components_todo_item_pending_indicator, recyclerView, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PendingIndicatorBinding((ConstraintLayout) rootView);
    }

    @Override // todo.list.item.TodoItemViewHolder
    public String getLabel() {
        return "PendingIndicator";
    }

}
