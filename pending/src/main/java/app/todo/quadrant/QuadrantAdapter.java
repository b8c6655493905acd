package app.todo.quadrant;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import app.textinput.start.IndexedClickListener;

import app.todo.resources.TodoDrawableIds;

import a5.h_2;

import theme.ColorResolver;

import todo.model.TodoItem;

import todo.presentation.TodoDiffCallback;
import todo.presentation.ToDoViewModel;

public final class QuadrantAdapter extends w_2 {
    public final ToDoViewModel viewModel;

    public QuadrantAdapter(ToDoViewModel toDoViewModel) {
        super(new TodoDiffCallback());
        h_2.e(toDoViewModel, "toDoViewModel");
        this.viewModel = toDoViewModel;
    }

    @Override
    public final RecyclerView.d0_2 i(RecyclerView parent, int viewType) {
        h_2.e(parent, "parent");
        // Each holder gets its own handler, bound to this adapter's view model.
        return new QuadrantItemViewHolder(parent, new DoneToggleHandler(this));
    }

    @Override
    public final void g(RecyclerView.d0_2 viewHolder, int i) {
        final QuadrantItemViewHolder holder = (QuadrantItemViewHolder) viewHolder;

        Object item = this.d.f.get(i);
        h_2.d(item, "getItem(position)");
        TodoItem data = (TodoItem) item;

        holder.viewBinding.title.setText((CharSequence) data.getData().getTitle());
        ImageView it = (ImageView) holder.viewBinding.checkbox;
        h_2.d(it, "viewBinding.checkbox");
        // Holders are recycled and DoneClickListener changes the checkbox and title color. Each
        // bind resets both to the not-done look.
        it.setBackgroundResource(TodoDrawableIds.components_todo_checkbox);

        ((ConstraintLayout) (holder.viewBinding.checkboxParent)).setOnClickListener(new IndexedClickListener(5, holder));

        TextView title = holder.viewBinding.title;
        h_2.d(title, "viewBinding.title");
        title.setTextColor(ColorResolver.Palette.INSTANCE.getTextColor());

        ((ImageView) holder.viewBinding.checkbox).setOnClickListener(new DoneClickListener(holder, data));
    }
}
