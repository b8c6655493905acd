package app.todo;

import app.todo.data.WidgetLocal;
import com.hm.components.todo.datasource.db.TodoDatabase;

public final class WidgetInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public WidgetInsertionAdapter(TodoDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif stores an id of 0 as NULL; OR REPLACE overwrites a row with a conflicting key.
        return "INSERT OR REPLACE INTO `widget` (`id`,`todoId`) VALUES (nullif(?, 0),?)";
    }

    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        WidgetLocal widget = (WidgetLocal) entity;
        statement.bindLong(1, widget.getId());
        statement.bindLong(2, widget.getTodoId());
    }
}
