package todo.list.item;

import android.view.View;

import app.todo.resources.TodoViewIds;
import com.hm.components.todo.presentation.list.widget.CustomSwipeLayout;

public final class SwipeMenuListener implements CustomSwipeLayout.OnSwipeListener {
    public final TodoItemContentViewHolder owner;

    /**
     * Swipe start, end and stop need no handling for this row.
     */
    @Override // com.hm.components.todo.presentation.list.widget.CustomSwipeLayout.OnSwipeListener
    public final void onSwipeStart(View view) {
    }

    @Override // com.hm.components.todo.presentation.list.widget.CustomSwipeLayout.OnSwipeListener
    public final void onMenuClick(View view) {
        // Clicks on any other menu view, such as the right menu, are ignored here.
        if (view.getId() == TodoViewIds.leftMenu) {
            TodoItemContentViewHolder todoItemContentViewHolder = this.owner;
            todoItemContentViewHolder.viewModel.checkCallback.handle(todoItemContentViewHolder.getAdapterPosition(), this.owner);
        }
    }

    @Override // com.hm.components.todo.presentation.list.widget.CustomSwipeLayout.OnSwipeListener
    public final void onSwipeEnd(View view) {
    }

    @Override // com.hm.components.todo.presentation.list.widget.CustomSwipeLayout.OnSwipeListener
    public final void onSwipeStop(View view) {
    }

    public SwipeMenuListener(TodoItemContentViewHolder todoItemContentViewHolder) {
        this.owner = todoItemContentViewHolder;
    }
}
