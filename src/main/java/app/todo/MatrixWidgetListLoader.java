/*
 * Runs the pooled matrixWidget list query built by WidgetDaoImpl.getMatrixWidgets against the
 * DAO's database and turns each row into a MatrixWidgetLocal.
 */
package app.todo;

import android.database.Cursor;

import app.todo.data.MatrixWidgetLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MatrixWidgetListLoader implements Callable<List<MatrixWidgetLocal>> {
    public final WidgetDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public MatrixWidgetListLoader(WidgetDaoImpl widgetDaoImpl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.dao = widgetDaoImpl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<MatrixWidgetLocal> call() {
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            ArrayList<MatrixWidgetLocal> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Position 0 is the id column because the query selects only `id`.
                MatrixWidgetLocal _item = new MatrixWidgetLocal(_cursor.getInt(0));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query is returned to Room even when a row read throws, after the cursor
            // is closed.
            this.statement.release();
        }
    }
}
