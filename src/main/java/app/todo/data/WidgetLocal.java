package app.todo.data;

import java.io.Serializable;

public final class WidgetLocal implements Serializable {
    private final int id;
    private final long todoId;

    public WidgetLocal(int id, long todoId) {
        this.id = id;
        this.todoId = todoId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetLocal)) {
            return false;
        }
        WidgetLocal widgetLocal = (WidgetLocal) obj;
        return this.id == widgetLocal.id && this.todoId == widgetLocal.todoId;
    }

    public final int getId() {
        return this.id;
    }

    public final long getTodoId() {
        return this.todoId;
    }

    public final int hashCode() {
        return Long.hashCode(this.todoId) + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WidgetLocal(id=");
        sb.append(this.id);
        sb.append(", todoId=");
        sb.append(this.todoId);
        sb.append(')');
        return sb.toString();
    }
}
