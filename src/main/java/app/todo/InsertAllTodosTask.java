package app.todo;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAllTodosTask implements Callable {
    public final TodoDaoImpl dao;
    public final List entities;

    public InsertAllTodosTask(TodoDaoImpl todoDao, List list) {
        this.dao = todoDao;
        this.entities = list;
    }

    @Override
    public final Object call() {
        androidx.room.RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            TodoInsertAdapter insertAdapter = this.dao.insertAdapter;
            List list = this.entities;
            androidx.sqlite.db.SupportSQLiteStatement statement = insertAdapter.acquire();
            try {
                for (Object obj : list) {
                    insertAdapter.bind(statement, obj);
                    statement.executeInsert();
                }
            } finally {
                // The statement goes back to the adapter even when a bind or insert throws.
                insertAdapter.release(statement);
            }
            // This is reached only after every row is inserted, so an exception part way makes
            // endTransaction roll back all rows; an empty list commits nothing.
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
