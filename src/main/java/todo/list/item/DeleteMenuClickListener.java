package app.textinput.start;

import android.view.View;

import todo.list.item.TodoItemContentViewHolder;

/**
 * A content row's menu taps; kind 4 is delete.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final TodoItemContentViewHolder owner;

    public MultiClickListener(int kind, TodoItemContentViewHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 4) {
            this.owner.viewModel.deleteCallback.handle(this.owner.getAdapterPosition());
        }
    }
}
