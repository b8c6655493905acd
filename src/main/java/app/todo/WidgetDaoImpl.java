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

public final class WidgetDaoImpl implements WidgetDao {
    /**
     * Every query here runs on this database, and the list loaders read it through their dao
     * field.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * These shared statements and adapters are built once per DAO and reused through
     * acquire/release on each call.
     */
    public final MatrixWidgetDeleteQuery matrixWidgetDeleteQuery;
    public final MatrixWidgetInsertionAdapter matrixWidgetInsertionAdapter;
    public final QuadrantWidgetDeleteQuery quadrantWidgetDeleteQuery;
    public final QuadrantWidgetInsertionAdapter quadrantWidgetInsertionAdapter;
    public final WidgetInsertionAdapter widgetInsertionAdapter;
    public final WidgetDeleteQuery widgetDeleteQuery;

    /**
     * All statements and adapters get the same database passed in, so every read and write of this
     * DAO targets that one database.
     */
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
    public Object getMatrixWidget(int id, kotlin.coroutines.Continuation<? super MatrixWidgetLocal> continuation) {
        // Pooled query with one bind slot; the callable's finally returns it to the pool after the
        // cursor is read.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * From matrixWidget WHERE id = ?", 1);
        statement.bindLong(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final androidx.room.RoomDatabase roomDatabase = this.database;
        // false keeps this read out of a transaction; the MatrixWidgetLocal or null comes back
        // through the continuation.
        return androidx.room.CoroutinesRoom.execute(roomDatabase, false, cancellationSignal, new Callable<MatrixWidgetLocal>() {
            @Override // java.util.concurrent.Callable
            public MatrixWidgetLocal call() {
                Cursor _cursor = androidx.room.util.DBUtil.query(roomDatabase, statement, false, null);
                try {
                    // The id column is looked up by name because the query is SELECT *; a table
                    // without an id column throws here.
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    MatrixWidgetLocal matrixWidgetLocal = null;
                    // Only the first row is used and no row gives null, e.g. id 5 yields the
                    // widget with id 5 or null.
                    if (_cursor.moveToFirst()) {
                        matrixWidgetLocal = new MatrixWidgetLocal(_cursor.getInt(_cursorIndexOfId));
                    }
                    return matrixWidgetLocal;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getWidgets(kotlin.coroutines.Continuation<? super List<WidgetLocal>> continuation) {
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `widget`.`id` AS `id`, `widget`.`todoId` AS `todoId` From widget", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The loader releases the statement itself once it has read the rows, so nothing here
        // releases it.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new WidgetListLoader(this, statement), continuation);
    }

    @Override
    public Object getRecordById(int id, kotlin.coroutines.Continuation<? super WidgetItem> continuation) {
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * From widget WHERE id = ?", 1);
        statement.bindLong(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final androidx.room.RoomDatabase roomDatabase = this.database;
        return androidx.room.CoroutinesRoom.execute(roomDatabase, false, cancellationSignal, new Callable<WidgetItem>() {
            @Override // java.util.concurrent.Callable
            public WidgetItem call() {
                Cursor _cursor = androidx.room.util.DBUtil.query(roomDatabase, statement, true, null);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTodoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "todoId");
                    androidx.collection.LongSparseArray<TodoItem> longSparseArray = new androidx.collection.LongSparseArray<>();
                    while (_cursor.moveToNext()) {
                        long _tmpKey = _cursor.getLong(_cursorIndexOfTodoId);
                        longSparseArray.put(_tmpKey, null);
                    }
                    // Rewinds to before the first row after the key pass; moveToFirst below then
                    // reads the first row again.
                    _cursor.moveToPosition(-1);
                    WidgetDaoImpl.this.loadTodos(longSparseArray);
                    WidgetItem widgetItem = null;
                    // Only the first row becomes the result, and no matching widget gives null.
                    if (_cursor.moveToFirst()) {
                        WidgetLocal _result = new WidgetLocal(_cursor.getInt(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfTodoId));
                        TodoItem _tmpTodoLocal = longSparseArray.get(_cursor.getLong(_cursorIndexOfTodoId), null);
                        widgetItem = new WidgetItem(_result, _tmpTodoLocal);
                    }
                    return widgetItem;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getQuadrantWidgets(kotlin.coroutines.Continuation<? super List<QuadrantWidgetLocal>> continuation) {
        // No bind slots; the aliases fix the order id, priority that QuadrantWidgetListLoader
        // reads by position.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `quadrantWidget`.`id` AS `id`, `quadrantWidget`.`priority` AS `priority` From quadrantWidget", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The loader releases the statement once it has read the rows.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new QuadrantWidgetListLoader(this, statement), continuation);
    }

    @Override
    public Object getQuadrantWidget(int id, kotlin.coroutines.Continuation<? super QuadrantWidgetLocal> continuation) {
        // Pooled query bound to one id; released in the callable's finally.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * From quadrantWidget WHERE id = ?", 1);
        statement.bindLong(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final androidx.room.RoomDatabase roomDatabase = this.database;
        return androidx.room.CoroutinesRoom.execute(roomDatabase, false, cancellationSignal, new Callable<QuadrantWidgetLocal>() {
            @Override // java.util.concurrent.Callable
            public QuadrantWidgetLocal call() {
                Cursor _cursor = androidx.room.util.DBUtil.query(roomDatabase, statement, false, null);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    QuadrantWidgetLocal quadrantWidgetLocal = null;
                    if (_cursor.moveToFirst()) {
                        // A NULL priority gives a null Priority; a name toPriority does not know
                        // throws, and the finally still closes the cursor and releases the query.
                        quadrantWidgetLocal = new QuadrantWidgetLocal(_cursor.getInt(_cursorIndexOfId), WidgetDaoImpl.toPriority(_cursor.getString(_cursorIndexOfPriority)));
                    }
                    return quadrantWidgetLocal;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getMatrixWidgets(kotlin.coroutines.Continuation<? super List<MatrixWidgetLocal>> continuation) {
        // Selects only id, the single column MatrixWidgetLoader reads at position 0.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `matrixWidget`.`id` AS `id` From matrixWidget", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The loader releases the statement once it has read the rows.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new MatrixWidgetListLoader(this, statement), continuation);
    }

    /**
     * Fills the values of the given key map with the todos whose ids are the keys.
     */
    public void loadTodos(androidx.collection.LongSparseArray<TodoItem> map) {
        // An empty map needs no query; without this return the builder below would produce an
        // empty IN () list.
        if (map.size() == 0) {
            return;
        }
        // Large key sets are loaded in chunks of 999 keys
        if (map.size() > 999) {
            // Chunk of at most 999 keys, whose values stay null until the recursive call fills
            // them.
            androidx.collection.LongSparseArray keys = new androidx.collection.LongSparseArray<>(999);
            int _page = 0;
            int _index = 0;
            // Walks the keys by index; e.g. 2500 keys give two full chunks of 999 here and a
            // remainder of 502 handled after the loop.
            int _limit = map.size();
            while (_index < _limit) {
                keys.put(map.keyAt(_index), null);
                _index++;
                _page++;
                if (_page == 999) {
                    // Each chunk holds at most 999 keys, so the recursive call takes the
                    // single-query path below.
                    loadTodos(keys);
                    int _size = keys.size();
                    for (int i = 0; i < _size; i++) {
                        map.put(keys.keyAt(i), (TodoItem) keys.valueAt(i));
                    }
                    // A new chunk is started for the next 999 keys instead of reusing the one just
                    // copied back.
                    keys = new androidx.collection.LongSparseArray<>(999);
                    _page = 0;
                }
            }
            // Handles the remainder, e.g. the last 502 of 2500 keys; when the size is an exact
            // multiple of 999, _page is 0 and this is skipped.
            if (_page > 0) {
                loadTodos(keys);
                int _size = keys.size();
                for (int i = 0; i < _size; i++) {
                    map.put(keys.keyAt(i), (TodoItem) keys.valueAt(i));
                }
            }
            return;
        }
        // Builds one placeholder per key, e.g. 3 keys give IN (?,?,?).
        StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`content`,`priority`,`createTime`,`statusUpdatedTime`,`status`,`position`,`type` FROM `todo` WHERE `id` IN (");
        int _inputSize = map.size();
        for (int i = 0; i < _inputSize; i++) {
            _stringBuilder.append("?");
            if (i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // The bind slot count equals the key count, matching the placeholders just built.
        androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        int _argIndex = 1;
        // Binds the keys in the map's index order from argument 1, since SQL parameters are
        // 1-based.
        for (int _item = 0; _item < map.size(); _item++) {
            _stmt.bindLong(_argIndex, map.keyAt(_item));
            _argIndex++;
        }
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing; in that case every value in the map
            // stays null.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
            if (_cursorIndexOfId == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                // Rows whose key is not in the map are skipped
                if (map.containsKey(_tmpKey)) {
                    // Columns are read by positions 0 to 7 in the order of the select list above;
                    // id at 0 gives both the map key and the item id.
                    long _tmpId = _cursor.getLong(0);
                    String _tmpContent = null;
                    // content may be NULL and then stays null; the other columns are read without
                    // a null check.
                    if (!_cursor.isNull(1)) {
                        _tmpContent = _cursor.getString(1);
                    }
                    // priority uses the same name mapping as quadrantWidget, and NULL gives null.
                    Priority _tmpPriority = toPriority(_cursor.getString(2));
                    long _tmpCreateTime = _cursor.getLong(3);
                    long _tmpStatusUpdatedTime = _cursor.getLong(4);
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
                    // type is stored as a WidgetSlot name, with the same null and unknown-name
                    // rules as status.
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
                    map.put(_tmpKey, new TodoItem(_tmpId, _tmpContent, _tmpPriority, _tmpCreateTime, _tmpStatusUpdatedTime, _tmpStatus, _tmpPosition, _tmpType));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Object deleteMatrixWidget(final int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // true makes execute treat this as a write run in a transaction; the callable still begins
        // and ends its own transaction around the statement.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() {
                // Deletes the matrixWidget row with this id; an id with no row deletes nothing.
                // setTransactionSuccessful() is reached only if executeUpdateDelete() returns without throwing, while endTransaction() and release(_stmt) in
                // finally run in every case.
                androidx.sqlite.db.SupportSQLiteStatement _stmt = WidgetDaoImpl.this.matrixWidgetDeleteQuery.acquire();
                _stmt.bindLong(1, id);
                WidgetDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    WidgetDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    WidgetDaoImpl.this.database.endTransaction();
                    WidgetDaoImpl.this.matrixWidgetDeleteQuery.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteWidget(final int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Runs on the same transactional path as deleteMatrixWidget.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() {
                // Deletes the widget row with this id, with the same step order as deleteMatrixWidget:
                // setTransactionSuccessful() only on success, endTransaction() and release(_stmt) always.
                androidx.sqlite.db.SupportSQLiteStatement _stmt = WidgetDaoImpl.this.widgetDeleteQuery.acquire();
                _stmt.bindLong(1, id);
                WidgetDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    WidgetDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    WidgetDaoImpl.this.database.endTransaction();
                    WidgetDaoImpl.this.widgetDeleteQuery.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteQuadrantWidget(final int id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Runs on the same transactional path as deleteMatrixWidget.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() {
                // Deletes the quadrantWidget row with this id, with the same step order as
                // deleteMatrixWidget.
                androidx.sqlite.db.SupportSQLiteStatement _stmt = WidgetDaoImpl.this.quadrantWidgetDeleteQuery.acquire();
                _stmt.bindLong(1, id);
                WidgetDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    WidgetDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    WidgetDaoImpl.this.database.endTransaction();
                    WidgetDaoImpl.this.quadrantWidgetDeleteQuery.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRecord(final WidgetLocal widget, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Transactional like the deletes; the Long from executeInsert comes back through the
        // continuation.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                // Inserts or replaces the widget row and returns the value executeInsert() gives. The inner
                // finally calls release(_stmt) even if executeInsert() throws, and then setTransactionSuccessful() is never reached. endTransaction()
                // always runs.
                WidgetDaoImpl.this.database.beginTransaction();
                try {
                    WidgetInsertionAdapter adapter = WidgetDaoImpl.this.widgetInsertionAdapter;
                    androidx.sqlite.db.SupportSQLiteStatement _stmt = adapter.acquire();
                    long _result;
                    try {
                        adapter.bind(_stmt, widget);
                        _result = _stmt.executeInsert();
                    } finally {
                        adapter.release(_stmt);
                    }
                    WidgetDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    WidgetDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertQuadrantWidget(final QuadrantWidgetLocal quadrant, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() {
                // The transaction begins before the statement is acquired, so the inner finally
                // releases the statement before endTransaction runs.
                WidgetDaoImpl.this.database.beginTransaction();
                try {
                    QuadrantWidgetInsertionAdapter adapter = WidgetDaoImpl.this.quadrantWidgetInsertionAdapter;
                    androidx.sqlite.db.SupportSQLiteStatement _stmt = adapter.acquire();
                    try {
                        // bind writes the id and the priority by name, or NULL for a null
                        // priority.
                        adapter.bind(_stmt, quadrant);
                        // The result of executeInsert is not used; callers only get Unit.
                        _stmt.executeInsert();
                    } finally {
                        adapter.release(_stmt);
                    }
                    WidgetDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    WidgetDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertMatrixWidget(final MatrixWidgetLocal matrix, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override // java.util.concurrent.Callable
            public kotlin.Unit call() {
                // Same steps as insertQuadrantWidget, for the matrixWidget row.
                WidgetDaoImpl.this.database.beginTransaction();
                try {
                    MatrixWidgetInsertionAdapter adapter = WidgetDaoImpl.this.matrixWidgetInsertionAdapter;
                    androidx.sqlite.db.SupportSQLiteStatement _stmt = adapter.acquire();
                    try {
                        // bind writes the id only, with 0 going in as NULL.
                        adapter.bind(_stmt, matrix);
                        _stmt.executeInsert();
                    } finally {
                        adapter.release(_stmt);
                    }
                    WidgetDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    WidgetDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Maps a stored name back to Priority, the reverse of QuadrantWidgetInsertionAdapter.bind;
     * null passes through as null, e.g. "URGENT_AND_IMPORTANT" gives
     * Priority.URGENT_AND_IMPORTANT.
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
                // Also thrown when only the case differs, e.g. a lowercase name, because a String
                // switch matches exactly.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
