/*
 * Forwards a delete tap from a row's menu: kind 4 passes the row's adapter position to the delete
 * callback, which drops NO_POSITION before launching. Every other kind is ignored.
 */
package todo.list.item;

import android.view.View;

/**
 * A content row's menu taps; kind 4 is delete.
 */
public final class DeleteMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final TodoItemContentViewHolder owner;

    public DeleteMenuClickListener(int kind, TodoItemContentViewHolder owner) {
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
