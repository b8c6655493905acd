/*
 * Reads every quadrantWidget row from the pooled query built by WidgetDaoImpl.getQuadrantWidgets
 * and returns them as QuadrantWidgetLocal objects, using the DAO's database and its toPriority
 * converter.
 */
package app.todo;

import android.database.Cursor;

import app.todo.data.QuadrantWidgetLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuadrantWidgetListLoader implements Callable<List<QuadrantWidgetLocal>> {
    public final WidgetDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public QuadrantWidgetListLoader(WidgetDaoImpl widgetDaoImpl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.dao = widgetDaoImpl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<QuadrantWidgetLocal> call() {
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            ArrayList<QuadrantWidgetLocal> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Positions 0 and 1 follow the id, priority order of the select list; a NULL
                // priority becomes null and an unknown name throws.
                QuadrantWidgetLocal _item = new QuadrantWidgetLocal(_cursor.getInt(0), WidgetDaoImpl.toPriority(_cursor.getString(1)));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in every case, including a throw from toPriority.
            this.statement.release();
        }
    }
}
