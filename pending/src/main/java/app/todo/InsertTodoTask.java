package app.todo;

import app.todo.data.TodoItem;

import java.util.concurrent.Callable;

public final class InsertTodoTask implements Callable {
    public final TodoDaoImpl dao;
    public final TodoItem entity;

    public InsertTodoTask(TodoDaoImpl todoDao, TodoItem todoItem) {
        this.dao = todoDao;
        this.entity = todoItem;
    }

    @Override
    public final Object call() {
        long j;
        e1.o_2 database = this.dao.database;
        database.c();
        try {
            TodoInsertAdapter insertAdapter = this.dao.insertAdapter;
            TodoItem todoItem = this.entity;
            i1.f_2 statement = insertAdapter.a();
            try {
                insertAdapter.e(statement, todoItem);
                // The result of this call is what the task returns.
                j = statement.N();
            } finally {
                insertAdapter.d(statement);
            }
            this.dao.database.o();
            // j is set only when the inner try completes; any throw leaves the method before this
            // line.
            return j;
        } finally {
            this.dao.database.l();
        }
    }
}
