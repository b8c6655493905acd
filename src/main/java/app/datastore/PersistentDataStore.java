/*
 * Base for stores that keep key-value preferences in an AndroidX DataStore file named by the
 * subclass. A subclass must call initialized(context) first. getDataStore then builds the store
 * once, under a lock, from the empty migration list, a scope on the IO dispatcher, and a file
 * factory that reads the same context and name. Later calls return the cached instance.
 */
package app.datastore;

import android.content.Context;

import java.io.File;
import java.util.List;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.storage.PersistentStorage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class PersistentDataStore implements PersistentStorage {
    public final CoroutineScope scope;
    public Context appContext;
    public final Object lock;
    public final DefaultMigrations migrationsFactory;
    /**
     * Volatile so that a thread that sees it non-null outside the lock also sees the fully built
     * store.
     */
    public volatile DataStore<Preferences> dataStore;

    public abstract String getDataStoreName();

    public PersistentDataStore() {
        lock = new Object();
        migrationsFactory = DefaultMigrations.INSTANCE;

        // A SupervisorJob keeps the scope alive if one child coroutine fails; DataStore runs its
        // file work in this scope.
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
    }

    // Throws if initialized(context) has not been called yet
    public final DataStore<Preferences> getDataStore() {
        if (appContext == null) {
            throw new kotlin.UninitializedPropertyAccessException("miss persistent initialized(context)??");
        }

        // Read once into a local so the fast path touches the volatile field only a single time.
        DataStore<Preferences> dataStore = this.dataStore;
        if (dataStore == null) {
            synchronized (lock) {
                // Checked again under the lock because another thread may have built the store
                // while this one waited; building a second one would put two DataStore instances
                // on the same file.
                if (this.dataStore == null) {
                    Context context = appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    List migrations = (List) migrationsFactory.invoke(context);

                    CoroutineScope scope = this.scope;
                    DataStoreFileFactory fileFactory = new DataStoreFileFactory();

                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Intrinsics.checkNotNullParameter(scope, "scope");
                    // The null first argument leaves out a corruption handler.
                    this.dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, migrations, scope, fileFactory);
                }
                dataStore = this.dataStore;
                Intrinsics.checkNotNull(dataStore);
            }
        }

        return dataStore;
    }

    /**
     * Stores the context as given; the file factory later takes its application context.
     */
    protected final void initialized(Context context) {
        this.appContext = context;
    }

    private final class DataStoreFileFactory extends Lambda implements Function0 {

        DataStoreFileFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context context;
            PersistentDataStore thiz = PersistentDataStore.this;

            context = thiz.appContext;
            if (context != null) {
                String name = thiz.getDataStoreName();
                Intrinsics.checkNotNullParameter(name, "name");
                // For a name of "notes" this gives notes.preferences_pb, stored as
                // datastore/notes.preferences_pb under the app's files directory.
                String fileName = Intrinsics.stringPlus(name, ".preferences_pb");

                Intrinsics.checkNotNullParameter(fileName, "fileName");
                Context applicationContext = context.getApplicationContext();
                return new File(applicationContext.getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
    }

}
