/*
 * Listens to a content row's text field. When the field loses focus, kind 1 sends the row's
 * adapter position and current text to the content callback, which writes only a change.
 */
package todo.list.item;

import android.view.View;

/**
 * A content row's text: kind 1 stores what was typed once the text loses focus.
 */
public final class ContentFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final TodoItemContentViewHolder owner;

    public ContentFocusListener(int kind, TodoItemContentViewHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Every other kind does nothing, and gaining focus never triggers a store.
        if (this.kind == 1 && !hasFocus) {
            this.owner.viewModel.contentCallback.handle(this.owner.getAdapterPosition(),
                    this.owner.viewBinding.content.getText().toString());
        }
    }
}
