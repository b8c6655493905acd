package app.todo;

import android.database.Cursor;

import app.todo.data.QuadrantWidgetLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads every quadrantWidget row; an empty table gives an empty list. Position 1 holds the
 * priority text, which toPriority decodes and which throws on unknown values.
 */
public final class QuadrantWidgetListLoader implements Callable<List<QuadrantWidgetLocal>> {
    public final WidgetDaoImpl dao;
    public final e1.q_2 statement;

    public QuadrantWidgetListLoader(WidgetDaoImpl widgetDaoImpl, e1.q_2 sqlQuery) {
        this.dao = widgetDaoImpl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<QuadrantWidgetLocal> call() {
        Cursor _cursor = a3.a_2.b2(this.dao.database, this.statement, false);
        try {
            ArrayList<QuadrantWidgetLocal> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                QuadrantWidgetLocal _item = new QuadrantWidgetLocal(_cursor.getInt(0), WidgetDaoImpl.toPriority(_cursor.getString(1)));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            this.statement.g();
        }
    }
}
