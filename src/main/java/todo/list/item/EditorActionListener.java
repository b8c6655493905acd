/*
 * Ends editing of a content row's text field when the keyboard's send or done action fires, by
 * clearing the field's focus.
 */
package todo.list.item;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final TodoItemContentViewHolder owner;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        TodoItemContentViewHolder todoItemContentViewHolder = this.owner;
        // IME "send" or "done" action ends editing
        if (i == 4 || i == 6) {
            todoItemContentViewHolder.viewBinding.content.clearFocus();
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false;
    }

    public EditorActionListener(TodoItemContentViewHolder todoItemContentViewHolder) {
        this.owner = todoItemContentViewHolder;
    }
}
