/*
 * Relays a click on one of the done header's icons to the matching parent container, so that
 * container's ItemClickListener does the real work.
 */
package todo.list.item;

import android.view.View;

public final class IndicatorClickListener implements View.OnClickListener {
    public final int kind;
    public final DoneIndicatorViewHolder owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0     :
                this.owner.viewBinding.expandParent.performClick();

                return;

            // Any kind other than 0, not only 1, is treated as delete.
            default                                              :
                this.owner.viewBinding.deleteParent.performClick();

                return;
        }
    }

    public IndicatorClickListener(DoneIndicatorViewHolder doneIndicatorViewHolder, int i) {
        this.kind = i;
        this.owner = doneIndicatorViewHolder;
    }
}
