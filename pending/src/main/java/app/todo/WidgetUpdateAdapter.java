package app.todo;

import com.hm.components.todo.datasource.db.TodoDatabase;

public final class WidgetUpdateAdapter extends e1.g_2 {
    public WidgetUpdateAdapter(TodoDatabase database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `widget` SET `id` = ?,`todoId` = ? WHERE `id` = ?";
    }
}
