package app.todo;

import app.todo.data.TodoItem;

import com.hm.components.todo.datasource.db.TodoDatabase;

public final class TodoInsertAdapter extends e1.g_2 {
    public final TodoDaoImpl dao;

    public TodoInsertAdapter(TodoDaoImpl dao, TodoDatabase todoDatabase) {
        super(todoDatabase, 1);
        this.dao = dao;
    }

    /**
     * Binds fields in the column order of c(): id 1, content 2, priority 3, createTime 4,
     * statusUpdatedTime 5, status 6, position 7, type 8.
     */
    public final void e(i1.f_2 statement, Object obj) {
        TodoItem entity = (TodoItem) obj;
        // The SQL wraps this placeholder in nullif(?, 0), so an id of 0 is stored as NULL instead
        // of 0.
        statement.G(1, entity.getId());
        if (entity.getContent() == null) {
            statement.q(2);
        } else {
            statement.b(2, entity.getContent());
        }
        if (entity.getPriority() == null) {
            statement.q(3);
        } else {
            statement.b(3, TodoDaoImpl.priorityToString(entity.getPriority()));
        }
        statement.G(4, entity.getCreateTime());
        statement.G(5, entity.getStatusUpdatedTime());
        if (entity.getStatus() == null) {
            statement.q(6);
        } else {
            statement.b(6, TodoDaoImpl.statusToString(this.dao, entity.getStatus()));
        }
        statement.G(7, entity.getPosition());
        if (entity.getType() == null) {
            statement.q(8);
        } else {
            statement.b(8, TodoDaoImpl.indicatorToString(this.dao, entity.getType()));
        }
    }

    @Override
    public final String c() {
        // OR REPLACE: inserting an item whose id already exists replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `todo` (`id`,`content`,`priority`,`createTime`,`statusUpdatedTime`,`status`,`position`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
