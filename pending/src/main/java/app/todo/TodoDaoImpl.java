package app.todo;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.todo.data.Priority;
import app.todo.data.TodoAction;
import app.todo.data.TodoItem;
import app.todo.data.WidgetSlot;

import com.hm.components.todo.datasource.db.TodoDatabase;

import todo.presentation.InsertTodoContinuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Converters store enum names as plain text. The query methods depend on those exact spellings.
 */
public final class TodoDaoImpl implements TodoDao {
    public final e1.o_2 database;
    public final TodoInsertAdapter insertAdapter;
    public final TodoUpdateAdapter updateAdapter;

    public TodoDaoImpl(TodoDatabase todoDatabase) {
        this.database = todoDatabase;
        // The adapters take this DAO so they can call the status and type converters.
        this.insertAdapter = new TodoInsertAdapter(this, todoDatabase);
        this.updateAdapter = new TodoUpdateAdapter(this, todoDatabase);
    }

    /**
     * Null maps to null. Any other unknown string throws, so renaming a WidgetSlot constant breaks
     * reading stored rows.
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
                throw new IllegalArgumentException(a5.g_2.i("Can't convert value to enum, unknown value: ", str));
        }
    }

    /**
     * The returned text is what the table stores, and it must equal what stringToPriority accepts.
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
                throw new IllegalArgumentException(a5.g_2.i("Can't convert value to enum, unknown value: ", str));
        }
    }

    /**
     * Only "Done", "Pending" and "Remove" are accepted. Case matters, unlike the upper-case
     * priority and type values.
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
                throw new IllegalArgumentException(a5.g_2.i("Can't convert value to enum, unknown value: ", str));
        }
    }

    /**
     * These spellings must match the literals 'Pending' and 'Remove' in the query WHERE clauses.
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
     * "CONTENT" must match the type = 'CONTENT' filter in getPendingByPriority.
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
        // Returns only Pending rows of type CONTENT, ordered by position. Done and Remove rows
        // never appear.
        e1.q_2 acquire = e1.q_2.d(1, "SELECT * From todo where status = 'Pending' and priority = ? and type = 'CONTENT' order by position asc");
        if (priority == null) {
            acquire.q(1);
        } else {
            acquire.b(1, priorityToString(priority));
        }
        this.database.b();
        // Runs on the caller's thread; no continuation or task wraps this query.
        Cursor cursor = a3.a_2.b2(this.database, acquire, false);
        try {
            // Indexes are looked up by name, so this does not depend on the column order of SELECT
            // *.
            int idColumn = a3.a_2.o1(cursor, "id");
            int contentColumn = a3.a_2.o1(cursor, "content");
            int priorityColumn = a3.a_2.o1(cursor, "priority");
            int createTimeColumn = a3.a_2.o1(cursor, "createTime");
            int statusUpdatedTimeColumn = a3.a_2.o1(cursor, "statusUpdatedTime");
            int statusColumn = a3.a_2.o1(cursor, "status");
            int positionColumn = a3.a_2.o1(cursor, "position");
            int typeColumn = a3.a_2.o1(cursor, "type");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Content is the only column checked for SQL NULL before reading. An unknown
                // priority, status or type string throws here.
                arrayList.add(new TodoItem(cursor.getLong(idColumn), cursor.isNull(contentColumn) ? null : cursor.getString(contentColumn), stringToPriority(cursor.getString(priorityColumn)), cursor.getLong(createTimeColumn), cursor.getLong(statusUpdatedTimeColumn), stringToStatus(cursor.getString(statusColumn)), cursor.getInt(positionColumn), stringToIndicator(cursor.getString(typeColumn))));
            }
            return arrayList;
        } finally {
            // Runs whether mapping succeeds or a converter throws.
            cursor.close();
            acquire.g();
        }
    }

    @Override
    public final Object getActiveTodos(u4.c_2 continuation) {
        // Rows with status 'Remove' are left out, so Done and Pending both return. The aliased
        // column order is what QueryActiveTodosTask reads by index.
        e1.q_2 acquire = e1.q_2.d(0, "SELECT `todo`.`id` AS `id`, `todo`.`content` AS `content`, `todo`.`priority` AS `priority`, `todo`.`createTime` AS `createTime`, `todo`.`statusUpdatedTime` AS `statusUpdatedTime`, `todo`.`status` AS `status`, `todo`.`position` AS `position`, `todo`.`type` AS `type` From todo where status != 'Remove' order by position asc");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return a3.a_2.e1(this.database, cancellationSignal, new QueryActiveTodosTask(this, acquire), continuation);
    }

    @Override
    public final Object insertAll(List list, InsertAllContinuation continuation) {
        return a3.a_2.f1(this.database, new InsertAllTodosTask(this, list), continuation);
    }

    @Override
    public final Object insert(TodoItem todoItem, InsertTodoContinuation insertTodoContinuation) {
        return a3.a_2.f1(this.database, new InsertTodoTask(this, todoItem), insertTodoContinuation);
    }

    @Override
    public final Object updateAll(List<TodoItem> list, s4.d_2<? super Integer> continuation) {
        return a3.a_2.f1(this.database, new Callable() {
            // Returns the number of rows changed by the updates.
            @Override
            public final Object call() {
                database.c();
                try {
                    TodoUpdateAdapter adapter = updateAdapter;
                    i1.f_2 statement = adapter.a();
                    int count;
                    try {
                        Iterator iterator = list.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            adapter.e(statement, iterator.next());
                            // Sums the per-row results. For example, updating 3 items where one id
                            // no longer exists gives 2.
                            count += statement.n();
                        }
                    } finally {
                        adapter.d(statement);
                    }
                    // Reached only when every update ran; a throw skips it.
                    database.o();
                    return count;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }
}
