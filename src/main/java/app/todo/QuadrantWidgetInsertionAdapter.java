/*
 * Room insertion adapter for quadrantWidget: bind() puts the widget id in placeholder 1 and its
 * priority in placeholder 2, the priority stored as its enum constant name.
 * WidgetDaoImpl.insertQuadrantWidget runs the insert-or-replace, and WidgetDaoImpl.toPriority maps
 * the same names back when rows are read.
 */
package app.todo;

import app.todo.data.Priority;
import app.todo.data.QuadrantWidgetLocal;
import com.hm.components.todo.datasource.db.TodoDatabase;

public final class QuadrantWidgetInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public final WidgetDaoImpl dao;

    public QuadrantWidgetInsertionAdapter(WidgetDaoImpl widgetDaoImpl, TodoDatabase database) {
        super(database);
        this.dao = widgetDaoImpl;
    }

    @Override
    public final String createQuery() {
        // nullif makes an id of 0 go in as NULL; OR REPLACE overwrites a row whose key conflicts
        // instead of failing.
        return "INSERT OR REPLACE INTO `quadrantWidget` (`id`,`priority`) VALUES (nullif(?, 0),?)";
    }

    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        QuadrantWidgetLocal quadrant = (QuadrantWidgetLocal) entity;
        statement.bindLong(1, quadrant.getId());
        if (quadrant.getPriority() == null) {
            // A null priority is stored as SQL NULL, which toPriority later reads back as null.
            statement.bindNull(2);
        } else {
            Priority priority = quadrant.getPriority();
            String value;
            if (priority == null) {
                value = null;
            } else {
                switch (priority) {
                    case URGENT_AND_IMPORTANT:
                        value = "URGENT_AND_IMPORTANT";
                        break;
                    case URGENT_AND_NOT_IMPORTANT:
                        value = "URGENT_AND_NOT_IMPORTANT";
                        break;
                    case NOT_URGENT_AND_IMPORTANT:
                        value = "NOT_URGENT_AND_IMPORTANT";
                        break;
                    case NOT_URGENT_AND_NOT_IMPORTANT:
                        value = "NOT_URGENT_AND_NOT_IMPORTANT";
                        break;
                    default:
                        // Any Priority constant not listed above reaches this throw, and the
                        // insert fails.
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + priority);
                }
            }
            statement.bindString(2, value);
        }
    }
}
