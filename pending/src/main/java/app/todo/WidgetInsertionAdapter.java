package app.todo;

import app.todo.data.WidgetLocal;
import com.hm.components.todo.datasource.db.TodoDatabase;

public final class WidgetInsertionAdapter extends e1.g_2 {
    public WidgetInsertionAdapter(TodoDatabase database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // An id of 0 is bound as NULL through nullif. OR REPLACE overwrites a conflicting row
        // instead of failing.
        return "INSERT OR REPLACE INTO `widget` (`id`,`todoId`) VALUES (nullif(?, 0),?)";
    }

    public final void e(i1.f_2 statement, Object entity) {
        WidgetLocal widget = (WidgetLocal) entity;
        statement.G(1, widget.getId());
        statement.G(2, widget.getTodoId());
    }
}
