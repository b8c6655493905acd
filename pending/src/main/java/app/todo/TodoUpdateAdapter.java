package app.todo;

import app.todo.data.TodoItem;

import com.hm.components.todo.datasource.db.TodoDatabase;

public final class TodoUpdateAdapter extends e1.g_2 {
    public final TodoDaoImpl dao;

    public TodoUpdateAdapter(TodoDaoImpl dao, TodoDatabase todoDatabase) {
        // The constructor argument differs from the insert adapter's, which passes 1.
        super(todoDatabase, 0);
        this.dao = dao;
    }

    public final void e(i1.f_2 statement, Object obj) {
        TodoItem entity = (TodoItem) obj;
        // Placeholder 1 sets id to its own value, so the SET clause never changes the key.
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
        // WHERE `id` = ?
        statement.G(9, entity.getId());
    }

    @Override
    public final String c() {
        // Nine placeholders: eight SET columns in insert order, then the WHERE id. Adding a column
        // shifts the WHERE index.
        return "UPDATE OR ABORT `todo` SET `id` = ?,`content` = ?,`priority` = ?,`createTime` = ?,`statusUpdatedTime` = ?,`status` = ?,`position` = ?,`type` = ? WHERE `id` = ?";
    }
}
