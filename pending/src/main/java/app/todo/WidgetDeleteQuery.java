package app.todo;

import com.hm.components.todo.datasource.db.TodoDatabase;

public final class WidgetDeleteQuery extends e1.t_2 {
    public WidgetDeleteQuery(TodoDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Binds one id; when no row matches, nothing is deleted.
        return "DELETE FROM widget WHERE id = ?";
    }
}
