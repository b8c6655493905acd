/*
 * Room insertion adapter that writes a MatrixWidgetLocal into matrixWidget as an insert-or-replace
 * of its id alone; WidgetDaoImpl.insertMatrixWidget binds the entity through bind() and executes
 * the statement.
 */
package app.todo;

import app.todo.data.MatrixWidgetLocal;
import com.hm.components.todo.datasource.db.TodoDatabase;

public final class MatrixWidgetInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public MatrixWidgetInsertionAdapter(TodoDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound id of 0 into NULL, so 0 is never stored literally as the id.
        return "INSERT OR REPLACE INTO `matrixWidget` (`id`) VALUES (nullif(?, 0))";
    }

    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((MatrixWidgetLocal) entity).getId());
    }
}
