/*
 * Reusable Room delete statement for matrixWidget: WidgetDaoImpl acquires it, binds the row id,
 * runs it, then releases it.
 */
package app.todo;

import com.hm.components.todo.datasource.db.TodoDatabase;

public final class MatrixWidgetDeleteQuery extends androidx.room.SharedSQLiteStatement {
    public MatrixWidgetDeleteQuery(TodoDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM matrixWidget WHERE id = ?";
    }
}
