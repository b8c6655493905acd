/*
 * A RecyclerView row for the done-items header. It inflates its layout, binds four required views
 * and wires clicks so each icon forwards to its parent container, whose listener reports an expand
 * toggle or a delete position to the ItemActions object. bind picks the arrow drawable from the
 * item's expand flag, and update stores the new item and then rebinds. itemData must be set before
 * bind runs, because getItemData throws while it is unset.
 */
package todo.list.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.todo.resources.TodoDrawableIds;
import app.todo.resources.TodoLayoutIds;
import app.todo.resources.TodoViewIds;
import binding.ToDoQuadrantBinding;
import todo.model.TodoItem;
import todo.presentation.DiffPayload;
import todo.list.action.ItemActions;

public final class DoneIndicatorViewHolder extends TodoItemViewHolder {
    public final ItemActions viewModel;
    public final ToDoQuadrantBinding viewBinding;

    public DoneIndicatorViewHolder(RecyclerView recyclerView, ItemActions viewModel) {
        this(createBinding(recyclerView), viewModel);
    }

    private DoneIndicatorViewHolder(final ToDoQuadrantBinding viewBinding, final ItemActions viewModel) {
        super(viewBinding);
        this.viewModel = viewModel;
        this.viewBinding = viewBinding;
        // Kind 0 is the expand pair and kind 1 the delete pair. The indicator listeners only
        // forward to the parents, so a click on the icon and a click on its container end in the
        // same ItemClickListener branch.
        viewBinding.expandIndicator.setOnClickListener(new IndicatorClickListener(this, 0));
        viewBinding.expandParent.setOnClickListener(new ItemClickListener(this, 0));
        viewBinding.deleteIndicator.setOnClickListener(new IndicatorClickListener(this, 1));
        viewBinding.deleteParent.setOnClickListener(new ItemClickListener(this, 1));
    }

    private static ToDoQuadrantBinding createBinding(RecyclerView recyclerView) {
        // attachToRoot is false, so the RecyclerView only supplies layout parameters here; the
        // RecyclerView adds the row itself later.
        View rootView = LayoutInflater.from(recyclerView.getContext())
                .inflate(TodoLayoutIds.components_todo_item_done_indicator, recyclerView, false);
        // id always holds the last ID looked up, so the exception names the first missing view.
        // For example, a missing expandIndicator stops the chain with id still set to
        // expandIndicator.
        int id = TodoViewIds.deleteIndicator;
        ImageView deleteIndicator = ViewBindings.findChildViewById(rootView, id);
        if (deleteIndicator != null) {
            id = TodoViewIds.deleteParent;
            ConstraintLayout deleteParent = ViewBindings.findChildViewById(rootView, id);
            if (deleteParent != null) {
                id = TodoViewIds.expandIndicator;
                ImageView expandIndicator = ViewBindings.findChildViewById(rootView, id);
                if (expandIndicator != null) {
                    id = TodoViewIds.expandParent;
                    ConstraintLayout expandParent = ViewBindings.findChildViewById(rootView, id);
                    if (expandParent != null) {
                        return new ToDoQuadrantBinding((ConstraintLayout) rootView, deleteIndicator, deleteParent,
                                expandIndicator, expandParent);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // todo.list.item.TodoItemViewHolder
    public void bind() {
        if (getItemData().isExpand()) {
            ((ImageView) viewBinding.expandIndicator).setBackgroundResource(TodoDrawableIds.components_todo_indicator_arrow_down);
        } else {
            ((ImageView) viewBinding.expandIndicator).setBackgroundResource(TodoDrawableIds.components_todo_indicator_arrow_up);
        }
    }

    @Override // todo.list.item.TodoItemViewHolder
    public void update(TodoItem todoItem, DiffPayload diffPayload) {
        // The payload is ignored, so every change redraws the arrow.
        itemData = todoItem;
        bind();
    }

    @Override // todo.list.item.TodoItemViewHolder
    public String getLabel() {
        return "DoneIndicator";
    }
}
