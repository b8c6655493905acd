package app.todo;

import app.todo.data.MatrixWidgetLocal;
import com.hm.components.todo.datasource.db.TodoDatabase;

public final class MatrixWidgetInsertionAdapter extends e1.g_2 {
    public MatrixWidgetInsertionAdapter(TodoDatabase database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // An id of 0 becomes NULL through nullif, and a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `matrixWidget` (`id`) VALUES (nullif(?, 0))";
    }

    public final void e(i1.f_2 statement, Object entity) {
        statement.G(1, ((MatrixWidgetLocal) entity).getId());
    }
}
