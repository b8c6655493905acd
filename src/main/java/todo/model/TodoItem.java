package todo.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TodoItem implements Serializable {
    private final app.todo.data.TodoItem data;
    private final boolean isExpand;

    public TodoItem(boolean isExpand, app.todo.data.TodoItem data) {
        this.isExpand = isExpand;
        this.data = data;
    }

    // Copies the item; bit 1 of mask keeps isExpand, bit 2 keeps data.
    public static TodoItem copy(TodoItem item, boolean isExpand, app.todo.data.TodoItem data, int mask) {
        if ((mask & 1) != 0) {
            isExpand = item.isExpand;
        }
        if ((mask & 2) != 0) {
            data = item.data;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        return new TodoItem(isExpand, data);
    }

    public final app.todo.data.TodoItem getData() {
        return this.data;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TodoItem)) {
            return false;
        }

        TodoItem otherItem = (TodoItem)other;
        if (this.isExpand != otherItem.isExpand) {
            return false;
        }

        if (!Intrinsics.areEqual(this.data, otherItem.data)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an expanded item hashes to 31 + data.hashCode() and a collapsed one to
        // data.hashCode(); equal items always hash alike, since both methods use the same two
        // fields.
        int isExpandHash = (this.isExpand ? 1 : 0) * 31;
        return isExpandHash + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "TodoItem(isExpand=" + this.isExpand + ", data=" + this.data + ')';
    }
}
