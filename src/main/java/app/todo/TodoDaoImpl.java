package app.todo;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.todo.data.Priority;
import app.todo.data.TodoAction;
import app.todo.data.TodoItem;
import app.todo.data.WidgetSlot;

import com.hm.components.todo.datasource.db.TodoDatabase;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class TodoDaoImpl implements TodoDao {
    /**
     * The task classes read this field to run their queries and transactions on the same database.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * One instance serves both insert and insertAll; acquire and release hand its prepared
     * statement in and out.
     */
    public final TodoInsertAdapter insertAdapter;
    /**
     * Used by updateAll to bind and run one UPDATE per item.
     */
    public final TodoUpdateAdapter updateAdapter;

    /**
     * Both adapters receive this DAO because the status and indicator converters they call take it
     * as their first argument.
     */
    public TodoDaoImpl(TodoDatabase todoDatabase) {
        this.database = todoDatabase;
        this.insertAdapter = new TodoInsertAdapter(this, todoDatabase);
        this.updateAdapter = new TodoUpdateAdapter(this, todoDatabase);
    }

    /**
     * Decodes the type column text: "DONE_INDICATOR" gives WidgetSlot.DONE_INDICATOR, while
     * "done_indicator" matches no case and throws, since the switch compares exact strings.
     */
    public static WidgetSlot stringToIndicator(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "CONTENT":
                return WidgetSlot.CONTENT;
            case "DONE_INDICATOR":
                return WidgetSlot.DONE_INDICATOR;
            case "PENDING_INDICATOR":
                return WidgetSlot.PENDING_INDICATOR;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Encodes a Priority as its constant name, the text that priority columns store and that
     * getPendingByPriority binds into its WHERE clause; stringToPriority is its inverse.
     */
    public static String priorityToString(Priority priority) {
        if (priority == null) {
            return null;
        }
        switch (priority) {
            case URGENT_AND_IMPORTANT:
                return "URGENT_AND_IMPORTANT";
            case URGENT_AND_NOT_IMPORTANT:
                return "URGENT_AND_NOT_IMPORTANT";
            case NOT_URGENT_AND_IMPORTANT:
                return "NOT_URGENT_AND_IMPORTANT";
            case NOT_URGENT_AND_NOT_IMPORTANT:
                return "NOT_URGENT_AND_NOT_IMPORTANT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + priority);
        }
    }

    /**
     * Used when reading rows; the default branch throws rather than guessing, so a single row with
     * unrecognised priority text fails the whole query.
     */
    public static Priority stringToPriority(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "NOT_URGENT_AND_IMPORTANT":
                return Priority.NOT_URGENT_AND_IMPORTANT;
            case "NOT_URGENT_AND_NOT_IMPORTANT":
                return Priority.NOT_URGENT_AND_NOT_IMPORTANT;
            case "URGENT_AND_IMPORTANT":
                return Priority.URGENT_AND_IMPORTANT;
            case "URGENT_AND_NOT_IMPORTANT":
                return Priority.URGENT_AND_NOT_IMPORTANT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Status text is mixed case, matching the literals 'Pending' and 'Remove' in this class's SQL,
     * so these spellings must stay in step with those queries.
     */
    public static TodoAction stringToStatus(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "Done":
                return TodoAction.Done;
            case "Pending":
                return TodoAction.Pending;
            case "Remove":
                return TodoAction.Remove;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Both adapters call this to bind parameter 6; its output is the text the 'Pending' and
     * 'Remove' filters in the queries compare against.
     */
    public static String statusToString(TodoDaoImpl todoDao, TodoAction todoAction) {
        if (todoAction == null) {
            return null;
        }
        switch (todoAction) {
            case Remove:
                return "Remove";
            case Done:
                return "Done";
            case Pending:
                return "Pending";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + todoAction);
        }
    }

    /**
     * Both adapters call this to bind parameter 8; "CONTENT" is the value getPendingByPriority
     * filters on with type = 'CONTENT'.
     */
    public static String indicatorToString(TodoDaoImpl todoDao, WidgetSlot widgetSlot) {
        if (widgetSlot == null) {
            return null;
        }
        switch (widgetSlot) {
            case PENDING_INDICATOR:
                return "PENDING_INDICATOR";
            case DONE_INDICATOR:
                return "DONE_INDICATOR";
            case CONTENT:
                return "CONTENT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + widgetSlot);
        }
    }

    @Override
    public final ArrayList getPendingByPriority(Priority priority) {
        // One bind slot for the priority; only Pending rows of type CONTENT come back, ordered by
        // position ascending.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * From todo where status = 'Pending' and priority = ? and type = 'CONTENT' order by position asc", 1);
        if (priority == null) {
            // A null priority binds SQL NULL, and since priority = NULL is never true in SQL, the
            // result is then an empty list.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, priorityToString(priority));
        }
        // Fails fast when called inside a suspending Room transaction, where this blocking query
        // must not run.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, acquire, false, null);
        try {
            // SELECT * gives no fixed column order, so each index is looked up by name; a missing
            // column throws IllegalArgumentException.
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int priorityColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            int createTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int statusUpdatedTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "statusUpdatedTime");
            int statusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int positionColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // Presized to the row count; an empty result yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new TodoItem(cursor.getLong(idColumn), cursor.isNull(contentColumn) ? null : cursor.getString(contentColumn), stringToPriority(cursor.getString(priorityColumn)), cursor.getLong(createTimeColumn), cursor.getLong(statusUpdatedTimeColumn), stringToStatus(cursor.getString(statusColumn)), cursor.getInt(positionColumn), stringToIndicator(cursor.getString(typeColumn))));
            }
            return arrayList;
        } finally {
            // The cursor and the pooled query are both released even if a converter throws on bad
            // data.
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public final Object getActiveTodos(kotlin.coroutines.Continuation continuation) {
        // Explicit aliases fix the column order so QueryActiveTodosTask can read by position 0 to
        // 7; rows with status 'Remove' are skipped, and so are rows with NULL status, because NULL
        // != 'Remove' is not true in SQL.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT `todo`.`id` AS `id`, `todo`.`content` AS `content`, `todo`.`priority` AS `priority`, `todo`.`createTime` AS `createTime`, `todo`.`statusUpdatedTime` AS `statusUpdatedTime`, `todo`.`status` AS `status`, `todo`.`position` AS `position`, `todo`.`type` AS `type` From todo where status != 'Remove' order by position asc", 0);
        // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
        // cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false marks this as a read, so Room does not wrap it in a transaction; the task releases
        // the query when it finishes.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new QueryActiveTodosTask(this, acquire), continuation);
    }

    @Override
    public final Object insertAll(List list, kotlin.coroutines.Continuation continuation) {
        // true runs the task on Room's transaction executor; the task also opens its own
        // transaction, so either all rows commit or none do.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertAllTodosTask(this, list), continuation);
    }

    @Override
    public final Object insert(TodoItem todoItem, kotlin.coroutines.Continuation insertTodoContinuation) {
        // The continuation is resumed with the new row id, a Long, returned by InsertTodoTask.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertTodoTask(this, todoItem), insertTodoContinuation);
    }

    @Override
    public final Object updateAll(List<TodoItem> list, kotlin.coroutines.Continuation<? super Integer> continuation) {
        // All updates share one transaction, so a failure part way also undoes the rows already
        // updated.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            // Returns the number of rows changed by the updates.
            @Override
            public final Object call() {
                database.beginTransaction();
                try {
                    TodoUpdateAdapter adapter = updateAdapter;
                    androidx.sqlite.db.SupportSQLiteStatement statement = adapter.acquire();
                    int count;
                    try {
                        // count starts at 0, so an empty list runs no update and returns 0.
                        Iterator iterator = list.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            adapter.bind(statement, iterator.next());
                            // Each update matches on the item's id; an id absent from the table
                            // adds 0, so three items with one missing give 2.
                            count += statement.executeUpdateDelete();
                        }
                    } finally {
                        // The statement is returned to the adapter even if an update throws.
                        adapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    // The int is boxed here, and the caller's continuation receives it as the
                    // changed-row count.
                    return count;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
