package app.todo;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAllTodosTask implements Callable {
    public final TodoDaoImpl dao;
    public final List entities;

    public InsertAllTodosTask(TodoDaoImpl todoDao, List list) {
        this.dao = todoDao;
        this.entities = list;
    }

    @Override
    public final Object call() {
        e1.o_2 database = this.dao.database;
        database.c();
        try {
            TodoInsertAdapter insertAdapter = this.dao.insertAdapter;
            List list = this.entities;
            i1.f_2 statement = insertAdapter.a();
            try {
                // One statement is reused for every row; an empty list writes nothing but still
                // runs the surrounding calls.
                for (Object obj : list) {
                    insertAdapter.e(statement, obj);
                    statement.N();
                }
            } finally {
                // Runs even when a row throws, so the statement is always handed back.
                insertAdapter.d(statement);
            }
            // Reached only when every row was bound and executed; a throw skips it and goes
            // straight to the finally call.
            this.dao.database.o();
            return p4.m_2.a;
        } finally {
            this.dao.database.l();
        }
    }
}
