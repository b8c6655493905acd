/*
 * Inserts matrix and quadrant widgets through the widget DAO of a database built from the
 * context's factory and HTTP holder. Both methods follow the suspend-function convention of
 * returning either the coroutine suspension marker or a result.
 */
package app.repo;

import app.todo.WidgetDao;
import app.todo.data.MatrixWidgetLocal;
import app.todo.data.QuadrantWidgetLocal;
import com.hm.components.todo.datasource.db.TodoDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TodoWriteRepository extends BaseRepository {
    public final Object insertMatrixWidget(MatrixWidgetLocal widget, Continuation<? super Unit> continuation) {
        Object result = ((TodoDatabase) getDatabase().create(WidgetDao.class, getHttp())).widgetDao().insertMatrixWidget(widget, continuation);
        // The marker is passed back unchanged so the caller suspends; any other DAO result is
        // replaced by Unit.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }

    public final Object insertQuadrantWidget(QuadrantWidgetLocal widget, Continuation<? super Unit> continuation){
        // Same convention as insertMatrixWidget, with a finished insert always reported as Unit.
        Object result = ((TodoDatabase) getDatabase().create(WidgetDao.class, getHttp())).widgetDao().insertQuadrantWidget(widget, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
