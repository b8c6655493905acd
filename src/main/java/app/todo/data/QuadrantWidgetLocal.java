/*
 * A Serializable value pairing an int id with a non-null Priority. Equality, hash and toString all
 * use both fields.
 */
package app.todo.data;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class QuadrantWidgetLocal implements Serializable {
    private final int id;
    private final Priority priority;

    public QuadrantWidgetLocal(int id, Priority priority) {
        // Rejecting a null priority here lets hashCode and toString use the priority field without
        // null checks.
        Intrinsics.checkNotNullParameter(priority, "priority");
        this.id = id;
        this.priority = priority;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadrantWidgetLocal)) {
            return false;
        }
        QuadrantWidgetLocal quadrantWidgetLocal = (QuadrantWidgetLocal) obj;
        // Both fields must match. The same id with a different priority is a distinct value.
        return this.id == quadrantWidgetLocal.id && this.priority == quadrantWidgetLocal.priority;
    }

    public final int getId() {
        return this.id;
    }

    public final Priority getPriority() {
        return this.priority;
    }

    public final int hashCode() {
        // The hash is 31 times the id plus the priority's hash. For example, id 2 contributes 62
        // before the priority's hash is added.
        return this.priority.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        // The result reads QuadrantWidgetLocal(id=…, priority=…), with the priority shown by its
        // own toString.
        StringBuilder sb = new StringBuilder("QuadrantWidgetLocal(id=");
        sb.append(this.id);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(')');
        return sb.toString();
    }
}
