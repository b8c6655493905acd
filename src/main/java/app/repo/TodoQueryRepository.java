package app.repo;

import app.todo.TodoDao;
import com.hm.components.todo.datasource.db.TodoDatabase;

public final class TodoQueryRepository
        extends BaseRepository {

    public final Object queryItems(kotlin.coroutines.Continuation stateContinuation) {
        // create runs on every call; getDatabase and getHttp throw while RepositoryContext lacks
        // their values.
        return ((TodoDatabase) getDatabase()
                .create(TodoDao.class, getHttp()))
                .todoDao()
                .getActiveTodos(stateContinuation);
    }

}
