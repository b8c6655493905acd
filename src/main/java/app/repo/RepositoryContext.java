/*
 * Holds the process-wide database and HTTP holders that every BaseRepository reads through the
 * ContextHolder singleton; both stay null until assigned.
 */
package app.repo;

import repository.DatabaseHolder;
import repository.HttpHolder;

public final class RepositoryContext {
    public DatabaseHolder database;
    public HttpHolder http;

    public static final class ContextHolder {
        public static final RepositoryContext instance = new RepositoryContext();
    }

    public static void requireHttpInit() {
        throw new IllegalArgumentException("miss RepositoryContext httpInitialize?".toString());
    }
}
