package app.todo;

import app.todo.data.Priority;
import app.todo.data.TodoItem;

import todo.presentation.InsertTodoContinuation;

import java.util.ArrayList;
import java.util.List;

@app.annotation.DaoName(name = "todo")
public interface TodoDao {
    Object getActiveTodos(kotlin.coroutines.Continuation continuation);
    Object insertAll(List list, kotlin.coroutines.Continuation continuation);
    Object insert(TodoItem todoItem, kotlin.coroutines.Continuation insertTodoContinuation);
    Object updateAll(List<TodoItem> list, kotlin.coroutines.Continuation<? super Integer> continuation);
    /**
     * The only method without a continuation; its implementation queries on the caller's thread.
     */
    ArrayList<TodoItem> getPendingByPriority(Priority priority);
}
