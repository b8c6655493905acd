package app.todo;

import app.todo.data.TodoItem;

import com.hm.components.todo.datasource.db.TodoDatabase;

public final class TodoUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final TodoDaoImpl dao;

    public TodoUpdateAdapter(TodoDaoImpl dao, TodoDatabase todoDatabase) {
        // An update adapter, unlike the insert adapter beside it.
        super(todoDatabase);
        this.dao = dao;
    }

    /**
     * Parameters 1 to 8 follow the insert adapter's order; the id is bound twice, as the SET value
     * at 1 and the match key at 9, so the id column is rewritten with its own value.
     */
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        TodoItem entity = (TodoItem) obj;
        statement.bindLong(1, entity.getId());
        if (entity.getContent() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getContent());
        }
        if (entity.getPriority() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, TodoDaoImpl.priorityToString(entity.getPriority()));
        }
        statement.bindLong(4, entity.getCreateTime());
        statement.bindLong(5, entity.getStatusUpdatedTime());
        if (entity.getStatus() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, TodoDaoImpl.statusToString(this.dao, entity.getStatus()));
        }
        statement.bindLong(7, entity.getPosition());
        if (entity.getType() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, TodoDaoImpl.indicatorToString(this.dao, entity.getType()));
        }
        // WHERE `id` = ?
        statement.bindLong(9, entity.getId());
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation throw, which in updateAll ends the transaction
        // without marking it successful, rolling back the earlier updates.
        return "UPDATE OR ABORT `todo` SET `id` = ?,`content` = ?,`priority` = ?,`createTime` = ?,`statusUpdatedTime` = ?,`status` = ?,`position` = ?,`type` = ? WHERE `id` = ?";
    }
}
