package app.todo.quadrant;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;


import app.todo.resources.TodoDrawableIds;

import kotlin.jvm.internal.Intrinsics;

import theme.ColorResolver;

import todo.model.TodoItem;

import todo.presentation.TodoDiffCallback;
import todo.presentation.ToDoViewModel;

public final class QuadrantAdapter extends ListAdapter {
    public final ToDoViewModel viewModel;

    public QuadrantAdapter(ToDoViewModel toDoViewModel) {
        super(new TodoDiffCallback());
        Intrinsics.checkNotNullParameter(toDoViewModel, "toDoViewModel");
        this.viewModel = toDoViewModel;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is cast to RecyclerView, so this adapter works only when it is attached to
        // one.
        return new QuadrantItemViewHolder((RecyclerView) parent, new DoneToggleHandler(this));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final QuadrantItemViewHolder holder = (QuadrantItemViewHolder) viewHolder;

        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        TodoItem data = (TodoItem) item;

        holder.viewBinding.title.setText(data.getData().getContent());
        ImageView it = holder.viewBinding.checkbox;
        Intrinsics.checkNotNullExpressionValue(it, "viewBinding.checkbox");
        // Holders are recycled and DoneClickListener changes the checkbox, the title color and its
        // strike-through. Each bind resets all three to the not-done look.
        it.setBackgroundResource(TodoDrawableIds.components_todo_checkbox);

        holder.viewBinding.checkboxParent.setOnClickListener(new CheckboxAreaClickListener(5, holder));

        TextView title = holder.viewBinding.title;
        Intrinsics.checkNotNullExpressionValue(title, "viewBinding.title");
        title.setTextColor(ColorResolver.Palette.INSTANCE.getTextColor());
        // Only the strike-through bit is cleared. Other flags stay as they are, including the
        // anti-aliasing set by DoneClickListener.
        title.setPaintFlags(title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        // The listener is rebuilt on every bind, so a recycled holder reports the item it shows
        // now, not the one it showed before.
        holder.viewBinding.checkbox.setOnClickListener(new DoneClickListener(holder, data));
    }
}
