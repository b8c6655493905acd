package todo.list.item;

import android.view.View;

/**
 * Kind 0 emits the inverse of the current expand flag. Any other value emits a delete request with
 * the adapter position, which RecyclerView reports as NO_POSITION (-1) for an unbound row.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final DoneIndicatorViewHolder owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0     :
                DoneIndicatorViewHolder doneIndicatorViewHolder = this.owner;
                doneIndicatorViewHolder.viewModel.onExpandClick.emit(!doneIndicatorViewHolder.getItemData().isExpand());

                return;

            default                                              :
                DoneIndicatorViewHolder doneIndicatorViewHolder2 = this.owner;
                doneIndicatorViewHolder2.viewModel.onDeleteClick.emit(doneIndicatorViewHolder2.getAdapterPosition());

                return;
        }
    }

    public ItemClickListener(DoneIndicatorViewHolder doneIndicatorViewHolder, int i) {
        this.kind = i;
        this.owner = doneIndicatorViewHolder;
    }
}
