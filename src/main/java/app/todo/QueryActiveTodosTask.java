package app.todo;

import android.database.Cursor;

import app.todo.data.TodoItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryActiveTodosTask implements Callable {
    public final TodoDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public QueryActiveTodosTask(TodoDaoImpl todoDao, androidx.room.RoomSQLiteQuery query) {
        this.dao = todoDao;
        this.statement = query;
    }

    @Override
    public final Object call() {
        // false asks Room not to copy the cursor into memory first; rows are read straight from
        // the live cursor.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Column indexes follow the order of the aliased SELECT list.
            while (cursor.moveToNext()) {
                arrayList.add(new TodoItem(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), TodoDaoImpl.stringToPriority(cursor.getString(2)), cursor.getLong(3), cursor.getLong(4), TodoDaoImpl.stringToStatus(cursor.getString(5)), cursor.getInt(6), TodoDaoImpl.stringToIndicator(cursor.getString(7))));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping a row
            // throws.
            cursor.close();
            this.statement.release();
        }
    }
}
