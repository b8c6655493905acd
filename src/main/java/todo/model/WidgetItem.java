package todo.model;

import kotlin.jvm.internal.Intrinsics;

import app.todo.data.TodoItem;
import app.todo.data.WidgetLocal;

public final class WidgetItem {
    public final TodoItem todoLocal;
    public final WidgetLocal widget;

    public WidgetItem(WidgetLocal widget, TodoItem todoLocal) {
        Intrinsics.checkNotNullParameter(todoLocal, "todoLocal");
        this.widget = widget;
        this.todoLocal = todoLocal;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WidgetItem)) {
            return false;
        } else {
            WidgetItem widgetItem = (WidgetItem) o;
            // Compares the same two fields that hashCode combines, so equal items get equal
            // hashes.
            if (!Intrinsics.areEqual(this.widget, widgetItem.widget)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.todoLocal, widgetItem.todoLocal);
            }
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.widget == null ? 0 : this.widget.hashCode()) * 31;
        return hashCode + this.todoLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "WidgetItem(widget=" + this.widget + ", todoLocal=" + this.todoLocal + ')';
    }
}
