/*
 * Reads every widget row from the pooled query built by WidgetDaoImpl.getWidgets on the DAO's
 * database and returns them as WidgetLocal objects.
 */
package app.todo;

import android.database.Cursor;

import app.todo.data.WidgetLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WidgetListLoader implements Callable<List<WidgetLocal>> {
    public final WidgetDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public WidgetListLoader(WidgetDaoImpl widgetDaoImpl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.dao = widgetDaoImpl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<WidgetLocal> call() {
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            ArrayList<WidgetLocal> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WidgetLocal _item = new WidgetLocal(_cursor.getInt(0), _cursor.getLong(1));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the pooled query to Room in every case, after the cursor is closed.
            this.statement.release();
        }
    }
}
