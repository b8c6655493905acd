package app.todo;

import com.hm.components.todo.datasource.db.TodoDatabase;

public final class WidgetUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public WidgetUpdateAdapter(TodoDatabase database) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        app.todo.data.WidgetLocal widget = (app.todo.data.WidgetLocal) entity;
        statement.bindLong(1, widget.getId());
        statement.bindLong(2, widget.getTodoId());
        // The same id fills the WHERE slot, so the row is matched by its own id; ABORT makes a
        // constraint conflict fail the statement.
        statement.bindLong(3, widget.getId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `widget` SET `id` = ?,`todoId` = ? WHERE `id` = ?";
    }
}
