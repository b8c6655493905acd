package app.todo;

import app.todo.data.TodoItem;

import com.hm.components.todo.datasource.db.TodoDatabase;

public final class TodoInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final TodoDaoImpl dao;

    /**
     * The DAO is kept only to pass to the status and indicator converters.
     */
    public TodoInsertAdapter(TodoDaoImpl dao, TodoDatabase todoDatabase) {
        super(todoDatabase);
        this.dao = dao;
    }

    /**
     * Binds fields in the column order of createQuery(): id 1, content 2, priority 3, createTime 4,
     * statusUpdatedTime 5, status 6, position 7, type 8.
     */
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        TodoItem entity = (TodoItem) obj;
        // The id is bound as is; the SQL turns 0 into NULL via nullif, so an item with id 0 gets a
        // fresh id rather than writing row 0.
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
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an item whose id already exists overwrite that row instead of failing,
        // so a nonzero id acts as an upsert.
        return "INSERT OR REPLACE INTO `todo` (`id`,`content`,`priority`,`createTime`,`statusUpdatedTime`,`status`,`position`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
