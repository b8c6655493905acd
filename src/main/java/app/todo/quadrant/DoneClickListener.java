/*
 * Marks a quadrant row as done when its checkbox is tapped. The row is restyled at once, and then
 * the holder's done callback receives the bound item.
 */
package app.todo.quadrant;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.todo.resources.TodoDrawableIds;

import theme.ColorResolver;

import todo.model.TodoItem;

public final class DoneClickListener implements View.OnClickListener {
    public final QuadrantItemViewHolder viewHolder;
    public final TodoItem item;

    public DoneClickListener(QuadrantItemViewHolder viewHolder, TodoItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        final QuadrantItemViewHolder holder = this.viewHolder;
        TodoItem data = this.item;
        TextView textView = holder.viewBinding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.title");
        textView.setTextColor(ColorResolver.Palette.INSTANCE.getDoneTextColor());
        ImageView imageView = holder.viewBinding.checkbox;
        Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.checkbox");
        imageView.setBackgroundResource(TodoDrawableIds.components_todo_checkbox_done);
        // The paint flags are replaced rather than combined with the old ones, so strike-through
        // and anti-aliasing are the only flags left. The adapter's next bind clears only
        // strike-through.
        holder.viewBinding.title.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.onDoneToggled.invoke(data);
    }
}
