/*
 * Gives each repository lazy access to a database factory and an HTTP holder taken from the shared
 * RepositoryContext singleton. getDatabase and getHttp resolve their lazies on first call by
 * reading RepositoryContext.ContextHolder.instance, and the repository keeps that result for the
 * rest of its life. While the context field is still null, the provider throws
 * IllegalArgumentException. A Kotlin lazy whose initializer throws stays uninitialized, so a later
 * call made after the context is filled succeeds.
 */
package app.repo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import repository.DatabaseFactory;
import repository.DatabaseHolder;
import repository.HttpHolder;

public abstract class BaseRepository {
    /**
     * Cached after the first successful read, so a repository keeps the database it saw first even
     * if the context field is later replaced.
     */
    public final Lazy databaseProvider = LazyKt.lazy(DatabaseProvider.INSTANCE);
    public final Lazy httpProvider = LazyKt.lazy(HttpProvider.INSTANCE);

    public BaseRepository() {
        // These lazies are created but never read.
        LazyKt.lazy(HttpInitCheck.INSTANCE);
        LazyKt.lazy(HttpInitGuard.INSTANCE);
    }

    public final DatabaseFactory getDatabase() {
        return (DatabaseFactory) databaseProvider.getValue();
    }

    public final HttpHolder getHttp() {
        return (HttpHolder) httpProvider.getValue();
    }

    public static final class HttpInitCheck extends Lambda implements Function0 {
        public static final HttpInitCheck INSTANCE = new HttpInitCheck();

        public HttpInitCheck() {
            super(0);
        }

        @Override
        public Object invoke() {
            // requireHttpInit always throws, so invoke never returns normally.
            RepositoryContext.requireHttpInit();
            throw null;
        }
    }

    public static final class HttpInitGuard extends Lambda implements Function0{
        public static final HttpInitGuard INSTANCE=new HttpInitGuard();
        public HttpInitGuard() { super(0); }
        @Override
        public Object invoke() {
            throw new IllegalArgumentException("miss RepositoryContext httpInitialize?".toString());
        }
    }

    public static final class DatabaseProvider
            extends Lambda<DatabaseFactory>
            implements Function0<DatabaseFactory> {
        public static final DatabaseProvider
                INSTANCE = new DatabaseProvider();

        public DatabaseProvider() {
            super(0);
        }

        @Override
        public DatabaseFactory invoke() {
            // Read again on each attempt until one succeeds; the cast applies to what the holder's
            // get returns, not to the holder itself.
            DatabaseHolder database = RepositoryContext.ContextHolder.instance.database;
            if (database != null) {
                return (DatabaseFactory) database.get();
            } else {
                throw new IllegalArgumentException(
                        "miss RepositoryContext dbInitialize?".toString());
            }
        }
    }

    public static final class HttpProvider
            extends Lambda<HttpHolder>
            implements Function0<HttpHolder> {
        public static final HttpProvider
                INSTANCE = new HttpProvider();

        public HttpProvider() {
            super(0);
        }

        @Override
        public HttpHolder invoke() {
            // Unlike DatabaseProvider, the holder itself is handed out rather than a value taken
            // from it.
            HttpHolder http = RepositoryContext.ContextHolder.instance.http;
            if (http != null) {
                return http;
            } else {
                throw new IllegalArgumentException(
                        "miss RepositoryContext dbInitialize?".toString());
            }
        }
    }


}
