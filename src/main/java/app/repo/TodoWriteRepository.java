package app.repo;

import app.todo.TodoSummaryDao;
import app.todo.data.MatrixWidgetLocal;
import app.todo.data.QuadrantWidgetLocal;
import com.hm.components.todo.datasource.db.TodoDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TodoWriteRepository extends BaseRepository {
    public final Object insertItem(MatrixWidgetLocal todoItem, Continuation<? super Unit> continuation) {
        Object result = ((TodoDatabase) getDatabase().create(TodoSummaryDao.class, getHttp())).listDao().saveEntry(todoItem, continuation);
        // The suspension marker passes through so the caller suspends; a completed DAO result is
        // discarded and replaced by Unit.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }

    public final Object updateItem(QuadrantWidgetLocal todoItem, Continuation<? super Unit> continuation){
        // Same convention as insertItem, with a finished update always reported as Unit.
        Object result = ((TodoDatabase) getDatabase().create(TodoSummaryDao.class, getHttp())).listDao().updateRecord(todoItem, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
