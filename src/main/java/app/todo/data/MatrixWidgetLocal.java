/*
 * A Serializable value holding one int id. Equality, hash and text form are derived only from that
 * id.
 */
package app.todo.data;

import java.io.Serializable;

public final class MatrixWidgetLocal implements Serializable {
    private final int id;

    public MatrixWidgetLocal(int id) {
        this.id = id;
    }

    /**
     * The no-argument constructor yields an instance with id 0.
     */
    public MatrixWidgetLocal() {
        this(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatrixWidgetLocal)) {
            return false;
        }
        // Two instances are equal exactly when their ids match, which keeps equals consistent with
        // hashCode below.
        return this.id == ((MatrixWidgetLocal) obj).id;
    }

    public final int getId() {
        return this.id;
    }

    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    public final String toString() {
        return new StringBuilder("MatrixWidgetLocal(id=").append(this.id).append(')').toString();
    }
}
