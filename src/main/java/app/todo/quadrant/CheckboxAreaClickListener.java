package app.textinput.start;

import android.view.View;

import app.todo.quadrant.QuadrantItemViewHolder;

/**
 * A tap on a quadrant row's checkbox area; kind 5 passes it on to the checkbox itself.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final QuadrantItemViewHolder owner;

    public IndexedClickListener(int kind, QuadrantItemViewHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 5) {
            this.owner.viewBinding.checkbox.performClick();
        }
    }
}
