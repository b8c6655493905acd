package todo.list.item;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import todo.model.TodoItem;
import todo.presentation.DiffPayload;

public class TodoItemViewHolder extends RecyclerView.ViewHolder {
    public TodoItem itemData;

    public TodoItemViewHolder(ViewBinding binding) {
        super(binding.getRoot());
    }

    public String getLabel() {
        return "";
    }

    @Override public final String toString() {
        return getLabel() + ", hashCode:" + hashCode();
    }

    /**
     * Throws an uninitialized-property exception instead of returning null while itemData is
     * unset.
     */
    public final TodoItem getItemData() {
        TodoItem todoItem = this.itemData;

        if (todoItem != null) {
            return todoItem;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("itemData");

            // Never reached, because the call above always throws.
            throw null;
        }
    }

    public void bind() {
    }

    public void update(TodoItem data, DiffPayload payload) {
    }

    public boolean canSwipe() {
        return false;
    }

    public void onDetach() {
    }
}
