/*
 * Turns clicks on the done header's expand and delete containers into events on the view model's
 * onExpandClick and onDeleteClick.
 */
package todo.list.item;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final DoneIndicatorViewHolder owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0     :
                // Emits the opposite of the current expand flag, for example true while collapsed.
                // The holder's itemData must already be set.
                this.owner.viewModel.onExpandClick.emit(!this.owner.getItemData().isExpand());

                return;

            default                                              :
                this.owner.viewModel.onDeleteClick.emit(this.owner.getAdapterPosition());

                return;
        }
    }

    public ItemClickListener(DoneIndicatorViewHolder doneIndicatorViewHolder, int i) {
        this.kind = i;
        this.owner = doneIndicatorViewHolder;
    }
}
