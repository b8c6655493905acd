package app.todo;

import app.todo.data.Priority;
import app.todo.data.TodoItem;

import todo.presentation.InsertTodoContinuation;

import java.util.ArrayList;
import java.util.List;

@app.annotation.DaoName(name = "todo")
public interface TodoDao {
    Object getActiveTodos(u4.c_2 continuation);
    Object insertAll(List list, InsertAllContinuation continuation);
    Object insert(TodoItem todoItem, InsertTodoContinuation insertTodoContinuation);
    Object updateAll(List<TodoItem> list, s4.d_2<? super Integer> continuation);
    /**
     * The only method without a continuation; its implementation queries on the caller's thread.
     */
    ArrayList getPendingByPriority(Priority priority);
}
