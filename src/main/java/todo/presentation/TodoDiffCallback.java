package todo.presentation;

import androidx.recyclerview.widget.DiffUtil;

import todo.model.TodoItem;

import kotlin.jvm.internal.Intrinsics;

public final class TodoDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((TodoItem) oldItem, (TodoItem) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        TodoItem oldTodo = (TodoItem) oldItem;
        TodoItem newTodo = (TodoItem) newItem;
        return oldTodo.getData().getId() == newTodo.getData().getId();
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        TodoItem oldTodo = (TodoItem) oldItem;
        TodoItem newTodo = (TodoItem) newItem;
        // Fields are tested in the order priority, status, position, expand flag, content, and
        // only the first difference yields a payload. An item whose status and content both
        // changed gets just the status payload; null means no listed field differs.
        return oldTodo.getData().getPriority() != newTodo.getData().getPriority() ? DiffPayload.ColorChanged.INSTANCE
                : oldTodo.getData().getStatus() != newTodo.getData().getStatus() ? DiffPayload.PriorityChanged.INSTANCE
                : oldTodo.getData().getPosition() != newTodo.getData().getPosition() ? DiffPayload.DoneChanged.INSTANCE
                : oldTodo.isExpand() != newTodo.isExpand() ? DiffPayload.StateChanged.INSTANCE : !Intrinsics.areEqual(oldTodo.getData().getContent(), newTodo.getData().getContent()) ? DiffPayload.ContentChanged.INSTANCE : null;
    }
}
