package app.todo;

import app.todo.data.TodoItem;

import java.util.concurrent.Callable;

public final class InsertTodoTask implements Callable {
    public final TodoDaoImpl dao;
    public final TodoItem entity;

    public InsertTodoTask(TodoDaoImpl todoDao, TodoItem todoItem) {
        this.dao = todoDao;
        this.entity = todoItem;
    }

    @Override
    public final Object call() {
        long j;
        androidx.room.RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            TodoInsertAdapter insertAdapter = this.dao.insertAdapter;
            TodoItem todoItem = this.entity;
            androidx.sqlite.db.SupportSQLiteStatement statement = insertAdapter.acquire();
            try {
                insertAdapter.bind(statement, todoItem);
                // The insert SQL binds an id of 0 through nullif(?, 0) as NULL, so SQLite assigns
                // the row's id, and the rowid of the new row is what comes back here.
                j = statement.executeInsert();
            } finally {
                insertAdapter.release(statement);
            }
            this.dao.database.setTransactionSuccessful();
            return j;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
