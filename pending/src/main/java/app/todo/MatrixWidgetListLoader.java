package app.todo;

import android.database.Cursor;

import app.todo.data.MatrixWidgetLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads every matrixWidget id into a list sized from the cursor's row count. An empty table gives
 * an empty list.
 */
public final class MatrixWidgetListLoader implements Callable<List<MatrixWidgetLocal>> {
    public final WidgetDaoImpl dao;
    public final e1.q_2 statement;

    public MatrixWidgetListLoader(WidgetDaoImpl widgetDaoImpl, e1.q_2 sqlQuery) {
        this.dao = widgetDaoImpl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<MatrixWidgetLocal> call() {
        Cursor _cursor = a3.a_2.b2(this.dao.database, this.statement, false);
        try {
            ArrayList<MatrixWidgetLocal> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MatrixWidgetLocal _item = new MatrixWidgetLocal(_cursor.getInt(0));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            this.statement.g();
        }
    }
}
