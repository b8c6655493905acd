package app.todo.quadrant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.todo.resources.TodoDrawableIds;

import theme.ColorResolver;

import todo.model.TodoItem;

/**
 * Marks the row done in place before notifying the handler, so the title and checkbox change at
 * once instead of waiting for the list to refresh.
 */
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
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        TextView textView = holder.viewBinding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.title");
        textView.setTextColor(ColorResolver.Palette.INSTANCE.getDoneTextColor());
        ImageView imageView = (ImageView) holder.viewBinding.checkbox;
        Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.checkbox");
        imageView.setBackgroundResource(TodoDrawableIds.components_todo_checkbox_done);
        // Strike-through plus anti-aliasing
        holder.viewBinding.title.setPaintFlags(16 | 1);
        // The handler gets the item captured when the row was bound, not one looked up by
        // position.
        holder.onDoneToggled.invoke(data);
    }
}
