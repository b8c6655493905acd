package app.todo;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.todo.data.MatrixWidgetLocal;
import app.todo.data.Priority;
import app.todo.data.QuadrantWidgetLocal;
import app.todo.data.TodoAction;
import app.todo.data.TodoItem;
import app.todo.data.WidgetLocal;
import app.todo.data.WidgetSlot;
import com.hm.components.todo.datasource.db.TodoDatabase;
import todo.model.WidgetItem;

import java.util.List;
import java.util.concurrent.Callable;

public final class WidgetDaoImpl implements TodoSummaryDao {
    public final e1.o_2 database;
    public final MatrixWidgetDeleteQuery matrixWidgetDeleteQuery;
    public final MatrixWidgetInsertionAdapter matrixWidgetInsertionAdapter;
    public final QuadrantWidgetDeleteQuery quadrantWidgetDeleteQuery;
    public final QuadrantWidgetInsertionAdapter quadrantWidgetInsertionAdapter;
    public final WidgetInsertionAdapter widgetInsertionAdapter;
    public final WidgetDeleteQuery widgetDeleteQuery;

    public WidgetDaoImpl(TodoDatabase database) {
        this.database = database;
        this.widgetInsertionAdapter = new WidgetInsertionAdapter(database);
        this.quadrantWidgetInsertionAdapter = new QuadrantWidgetInsertionAdapter(this, database);
        this.matrixWidgetInsertionAdapter = new MatrixWidgetInsertionAdapter(database);
        new WidgetUpdateAdapter(database);
        this.widgetDeleteQuery = new WidgetDeleteQuery(database);
        this.quadrantWidgetDeleteQuery = new QuadrantWidgetDeleteQuery(database);
        this.matrixWidgetDeleteQuery = new MatrixWidgetDeleteQuery(database);
    }

    @Override
    public Object getLatestSummary(int id, s4.d_2<? super MatrixWidgetLocal> continuation) {
        // Returns the matrixWidget row with this id, or null when none matches. Only the first row
        // is read.
        final e1.q_2 statement = e1.q_2.d(1, "SELECT * From matrixWidget WHERE id = ?");
        statement.G(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final e1.o_2 roomDatabase = this.database;
        return a3.a_2.e1(roomDatabase, cancellationSignal, new Callable<MatrixWidgetLocal>() {
            @Override // java.util.concurrent.Callable
            public MatrixWidgetLocal call() {
                Cursor _cursor = a3.a_2.b2(roomDatabase, statement, false);
                try {
                    int _cursorIndexOfId = a3.a_2.o1(_cursor, "id");
                    MatrixWidgetLocal matrixWidgetLocal = null;
                    if (_cursor.moveToFirst()) {
                        matrixWidgetLocal = new MatrixWidgetLocal(_cursor.getInt(_cursorIndexOfId));
                    }
                    return matrixWidgetLocal;
                } finally {
                    _cursor.close();
                    statement.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsertSummary(s4.d_2<? super List<WidgetLocal>> continuation) {
        final e1.q_2 statement = e1.q_2.d(0, "SELECT `widget`.`id` AS `id`, `widget`.`todoId` AS `todoId` From widget");
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return a3.a_2.e1(this.database, cancellationSignal, new WidgetListLoader(this, statement), continuation);
    }

    @Override
    public Object getRecordById(int id, s4.d_2<? super WidgetItem> continuation) {
        final e1.q_2 statement = e1.q_2.d(1, "SELECT * From widget WHERE id = ?");
        statement.G(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final e1.o_2 roomDatabase = this.database;
        return a3.a_2.e1(roomDatabase, cancellationSignal, new Callable<WidgetItem>() {
            @Override // java.util.concurrent.Callable
            public WidgetItem call() {
                Cursor _cursor = a3.a_2.b2(roomDatabase, statement, true);
                try {
                    int _cursorIndexOfId = a3.a_2.o1(_cursor, "id");
                    int _cursorIndexOfTodoId = a3.a_2.o1(_cursor, "todoId");
                    m.f_2<TodoItem> longSparseArray = new m.f_2<>();
                    while (_cursor.moveToNext()) {
                        long _tmpKey = _cursor.getLong(_cursorIndexOfTodoId);
                        longSparseArray.f(_tmpKey, null);
                    }
                    // The first pass left the cursor past the last row, so it is rewound before
                    // the rows are read again.
                    _cursor.moveToPosition(-1);
                    WidgetDaoImpl.this.loadTodos(longSparseArray);
                    WidgetItem widgetItem = null;
                    if (_cursor.moveToFirst()) {
                        WidgetLocal _result = new WidgetLocal(_cursor.getInt(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfTodoId));
                        TodoItem _tmpTodoLocal = longSparseArray.d(_cursor.getLong(_cursorIndexOfTodoId), null);
                        widgetItem = new WidgetItem(_result, _tmpTodoLocal);
                    }
                    return widgetItem;
                } finally {
                    _cursor.close();
                    statement.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object replaceAll(s4.d_2<? super List<QuadrantWidgetLocal>> continuation) {
        // Reads every quadrantWidget row and writes nothing.
        final e1.q_2 statement = e1.q_2.d(0, "SELECT `quadrantWidget`.`id` AS `id`, `quadrantWidget`.`priority` AS `priority` From quadrantWidget");
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return a3.a_2.e1(this.database, cancellationSignal, new QuadrantWidgetListLoader(this, statement), continuation);
    }

    @Override
    public Object getRecordCount(int id, s4.d_2<? super QuadrantWidgetLocal> continuation) {
        // Returns the quadrantWidget row with this id, or null when none matches.
        final e1.q_2 statement = e1.q_2.d(1, "SELECT * From quadrantWidget WHERE id = ?");
        statement.G(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final e1.o_2 roomDatabase = this.database;
        return a3.a_2.e1(roomDatabase, cancellationSignal, new Callable<QuadrantWidgetLocal>() {
            @Override // java.util.concurrent.Callable
            public QuadrantWidgetLocal call() {
                Cursor _cursor = a3.a_2.b2(roomDatabase, statement, false);
                try {
                    int _cursorIndexOfId = a3.a_2.o1(_cursor, "id");
                    int _cursorIndexOfPriority = a3.a_2.o1(_cursor, "priority");
                    QuadrantWidgetLocal quadrantWidgetLocal = null;
                    if (_cursor.moveToFirst()) {
                        // A null priority stays null. Text that names no Priority constant throws
                        // IllegalArgumentException.
                        QuadrantWidgetLocal quadrantWidgetLocal2 = new QuadrantWidgetLocal(_cursor.getInt(_cursorIndexOfId), WidgetDaoImpl.toPriority(_cursor.getString(_cursorIndexOfPriority)));
                        quadrantWidgetLocal = quadrantWidgetLocal2;
                    }
                    return quadrantWidgetLocal;
                } finally {
                    _cursor.close();
                    statement.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearSummary(s4.d_2<? super List<MatrixWidgetLocal>> continuation) {
        // Reads every matrixWidget id. No rows are removed.
        final e1.q_2 statement = e1.q_2.d(0, "SELECT `matrixWidget`.`id` AS `id` From matrixWidget");
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return a3.a_2.e1(this.database, cancellationSignal, new MatrixWidgetListLoader(this, statement), continuation);
    }

    /**
     * Fills the values of the given key map with the todos whose ids are the keys.
     */
    public void loadTodos(m.f_2<TodoItem> map) {
        // An empty map returns before any query is built, so no values change.
        if (map.h() == 0) {
            return;
        }
        // Large key sets are loaded in chunks of 999 keys
        if (map.h() > 999) {
            // For example, 2500 keys go out here as two full chunks of 999, and the last 502 go
            // out below. This keeps each query within SQLite's default limit of 999 bound
            // arguments.
            m.f_2 keys = new m.f_2<>(999);
            int _page = 0;
            int _index = 0;
            int _limit = map.h();
            while (_index < _limit) {
                keys.f(map.e(_index), null);
                _index++;
                _page++;
                if (_page == 999) {
                    // A chunk of at most 999 keys takes the single-query path below, so the
                    // recursion is only one level deep.
                    loadTodos(keys);
                    int _size = keys.h();
                    for (int i = 0; i < _size; i++) {
                        // Copy each loaded value back into the caller's map under the same key.
                        map.f(keys.e(i), (TodoItem) keys.i(i));
                    }
                    // A fresh map for each chunk keeps earlier keys out of the next query.
                    keys = new m.f_2<>(999);
                    _page = 0;
                }
            }
            // Sends the last partial chunk. When the key count is an exact multiple of 999, such
            // as 1998, nothing is left over.
            if (_page > 0) {
                loadTodos(keys);
                int _size = keys.h();
                for (int i = 0; i < _size; i++) {
                    map.f(keys.e(i), (TodoItem) keys.i(i));
                }
            }
            return;
        }
        // Adds one placeholder per key, separated by commas. Three keys give "IN (?,?,?)".
        StringBuilder _stringBuilder = a5.g_2.m("SELECT `id`,`content`,`priority`,`createTime`,`statusUpdatedTime`,`status`,`position`,`type` FROM `todo` WHERE `id` IN (");
        int _inputSize = map.h();
        for (int i = 0; i < _inputSize; i++) {
            _stringBuilder.append("?");
            if (i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // The argument count must equal the number of placeholders built above.
        e1.q_2 _stmt = e1.q_2.d(0 + _inputSize, _sql);
        int _argIndex = 1;
        // Bind indices start at 1. The map does not change between building and binding, so the
        // counts agree.
        for (int _item = 0; _item < map.h(); _item++) {
            _stmt.G(_argIndex, map.e(_item));
            _argIndex++;
        }
        Cursor _cursor = a3.a_2.b2(this.database, _stmt, false);
        try {
            int _cursorIndexOfId = a3.a_2.n1(_cursor, "id");
            // Without an id column nothing is filled, and every value stays as it was.
            if (_cursorIndexOfId == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                // Rows whose key is not in the map are skipped
                if (map.a) {
                    map.c();
                }
                if (m.e_2.k(map.b, map.d, _tmpKey) >= 0) {
                    // Fields are read by fixed position 0 to 7, so the column order in the SELECT
                    // above must not change.
                    long _tmpId = _cursor.getLong(0);
                    String _tmpContent = null;
                    // content is the only column checked for null before it is read.
                    if (!_cursor.isNull(1)) {
                        _tmpContent = _cursor.getString(1);
                    }
                    Priority _tmpPriority = toPriority(_cursor.getString(2));
                    long _tmpCreateTime = _cursor.getLong(3);
                    long _tmpStatusUpdatedTime = _cursor.getLong(4);
                    // A null status stays null. Any text other than the three names throws
                    // IllegalArgumentException, which ends the whole load; the finally block still
                    // closes the cursor.
                    String _tmp = _cursor.getString(5);
                    TodoAction _tmpStatus = null;
                    if (_tmp != null) {
                        switch (_tmp) {
                            case "Remove":
                                _tmpStatus = TodoAction.Remove;
                                break;
                            case "Done":
                                _tmpStatus = TodoAction.Done;
                                break;
                            case "Pending":
                                _tmpStatus = TodoAction.Pending;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
                        }
                    }
                    int _tmpPosition = _cursor.getInt(6);
                    // Same rule as status: null stays null and unknown text throws.
                    String _tmp2 = _cursor.getString(7);
                    WidgetSlot _tmpType = null;
                    if (_tmp2 != null) {
                        switch (_tmp2) {
                            case "PENDING_INDICATOR":
                                _tmpType = WidgetSlot.PENDING_INDICATOR;
                                break;
                            case "DONE_INDICATOR":
                                _tmpType = WidgetSlot.DONE_INDICATOR;
                                break;
                            case "CONTENT":
                                _tmpType = WidgetSlot.CONTENT;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp2);
                        }
                    }
                    map.f(_tmpKey, new TodoItem(_tmpId, _tmpContent, _tmpPriority, _tmpCreateTime, _tmpStatusUpdatedTime, _tmpStatus, _tmpPosition, _tmpType));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Object deleteSummary(final int id, s4.d_2<? super p4.m_2> continuation) {
        return a3.a_2.f1(this.database, new Callable<p4.m_2>() {
            @Override // java.util.concurrent.Callable
            public p4.m_2 call() {
                // Deletes the matrixWidget row with this id; an id with no row deletes nothing.
                // o() is reached only if n() returns without throwing, while l() and d(_stmt) in
                // finally run in every case.
                i1.f_2 _stmt = WidgetDaoImpl.this.matrixWidgetDeleteQuery.a();
                _stmt.G(1, id);
                WidgetDaoImpl.this.database.c();
                try {
                    _stmt.n();
                    WidgetDaoImpl.this.database.o();
                    return p4.m_2.a;
                } finally {
                    WidgetDaoImpl.this.database.l();
                    WidgetDaoImpl.this.matrixWidgetDeleteQuery.d(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object markDone(final int id, s4.d_2<? super p4.m_2> continuation) {
        return a3.a_2.f1(this.database, new Callable<p4.m_2>() {
            @Override // java.util.concurrent.Callable
            public p4.m_2 call() {
                // Deletes the widget row with this id, with the same step order as deleteSummary:
                // o() only on success, l() and d(_stmt) always.
                i1.f_2 _stmt = WidgetDaoImpl.this.widgetDeleteQuery.a();
                _stmt.G(1, id);
                WidgetDaoImpl.this.database.c();
                try {
                    _stmt.n();
                    WidgetDaoImpl.this.database.o();
                    return p4.m_2.a;
                } finally {
                    WidgetDaoImpl.this.database.l();
                    WidgetDaoImpl.this.widgetDeleteQuery.d(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object markPending(final int id, s4.d_2<? super p4.m_2> continuation) {
        return a3.a_2.f1(this.database, new Callable<p4.m_2>() {
            @Override // java.util.concurrent.Callable
            public p4.m_2 call() {
                // Deletes the quadrantWidget row with this id, with the same step order as
                // deleteSummary.
                i1.f_2 _stmt = WidgetDaoImpl.this.quadrantWidgetDeleteQuery.a();
                _stmt.G(1, id);
                WidgetDaoImpl.this.database.c();
                try {
                    _stmt.n();
                    WidgetDaoImpl.this.database.o();
                    return p4.m_2.a;
                } finally {
                    WidgetDaoImpl.this.database.l();
                    WidgetDaoImpl.this.quadrantWidgetDeleteQuery.d(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRecord(final WidgetLocal widget, s4.d_2<? super Long> continuation) {
        return a3.a_2.f1(this.database, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                // Inserts or replaces the widget row and returns the value N() gives. The inner
                // finally calls d(_stmt) even if N() throws, and then o() is never reached. l()
                // always runs.
                WidgetDaoImpl.this.database.c();
                try {
                    WidgetInsertionAdapter adapter = WidgetDaoImpl.this.widgetInsertionAdapter;
                    i1.f_2 _stmt = adapter.a();
                    long _result;
                    try {
                        adapter.e(_stmt, widget);
                        _result = _stmt.N();
                    } finally {
                        adapter.d(_stmt);
                    }
                    WidgetDaoImpl.this.database.o();
                    return _result;
                } finally {
                    WidgetDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateRecord(final QuadrantWidgetLocal quadrant, s4.d_2<? super p4.m_2> continuation) {
        return a3.a_2.f1(this.database, new Callable<p4.m_2>() {
            @Override // java.util.concurrent.Callable
            public p4.m_2 call() {
                // Inserts or replaces the quadrantWidget row with the same step order as
                // insertRecord, but returns no result.
                WidgetDaoImpl.this.database.c();
                try {
                    QuadrantWidgetInsertionAdapter adapter = WidgetDaoImpl.this.quadrantWidgetInsertionAdapter;
                    i1.f_2 _stmt = adapter.a();
                    try {
                        adapter.e(_stmt, quadrant);
                        _stmt.N();
                    } finally {
                        adapter.d(_stmt);
                    }
                    WidgetDaoImpl.this.database.o();
                    return p4.m_2.a;
                } finally {
                    WidgetDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveEntry(final MatrixWidgetLocal matrix, s4.d_2<? super p4.m_2> continuation) {
        return a3.a_2.f1(this.database, new Callable<p4.m_2>() {
            @Override // java.util.concurrent.Callable
            public p4.m_2 call() {
                // Same steps as updateRecord, for the matrixWidget row.
                WidgetDaoImpl.this.database.c();
                try {
                    MatrixWidgetInsertionAdapter adapter = WidgetDaoImpl.this.matrixWidgetInsertionAdapter;
                    i1.f_2 _stmt = adapter.a();
                    try {
                        adapter.e(_stmt, matrix);
                        _stmt.N();
                    } finally {
                        adapter.d(_stmt);
                    }
                    WidgetDaoImpl.this.database.o();
                    return p4.m_2.a;
                } finally {
                    WidgetDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    /**
     * Turns stored priority text back into a Priority. Null stays null and unknown text throws
     * IllegalArgumentException. These strings must match the ones QuadrantWidgetInsertionAdapter
     * writes, or stored rows stop loading.
     */
    public static Priority toPriority(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "URGENT_AND_IMPORTANT":
                return Priority.URGENT_AND_IMPORTANT;
            case "URGENT_AND_NOT_IMPORTANT":
                return Priority.URGENT_AND_NOT_IMPORTANT;
            case "NOT_URGENT_AND_IMPORTANT":
                return Priority.NOT_URGENT_AND_IMPORTANT;
            case "NOT_URGENT_AND_NOT_IMPORTANT":
                return Priority.NOT_URGENT_AND_NOT_IMPORTANT;
            default:
                throw new IllegalArgumentException(a5.g_2.i("Can't convert value to enum, unknown value: ", value));
        }
    }
}
