/*
 * A tap on the row's area becomes a click on its checkbox, so the checkbox's own listener and
 * state change run. Any kind other than 5 ignores the tap.
 */
package app.todo.quadrant;

import android.view.View;

/**
 * A tap on a quadrant row's checkbox area; kind 5 passes it on to the checkbox itself.
 */
public final class CheckboxAreaClickListener implements View.OnClickListener {
    public final int kind;
    public final QuadrantItemViewHolder owner;

    public CheckboxAreaClickListener(int kind, QuadrantItemViewHolder owner) {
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
