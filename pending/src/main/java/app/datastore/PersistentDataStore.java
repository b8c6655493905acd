package app.datastore;

import android.content.Context;

import java.io.File;
import java.util.List;

import p0.q_2;

import p7.l0_2;
import p7.r1_2;

import app.storage.PersistentStorage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates one lazily built store per subclass, with its file named after getDataStoreName().
 */
public abstract class PersistentDataStore implements PersistentStorage {
    public final u7.d_2 scope;
    public Context appContext;
    public final Object lock;
    public final DefaultMigrations migrationsFactory;
    public volatile s0.b_2 dataStore;

    public abstract String getDataStoreName();

    public PersistentDataStore() {
        lock = new Object();
        migrationsFactory = DefaultMigrations.INSTANCE;

        w7.b_2 ioDispatcher = l0_2.b;
        r1_2 job = x6.k_2.c();
        ioDispatcher.getClass();
        scope = x6.k_2.b(s4.f_2.a_2.a(ioDispatcher, job));
    }

    // Throws if initialized(context) has not been called yet
    public final p0.i_2<s0.d_2> getDataStore() {
        if (appContext == null) {
            throw new p4.l_2("miss persistent initialized(context)??");
        }

        s0.b_2 dataStore = this.dataStore;
        if (dataStore == null) {
            synchronized (lock) {
                // Re-checks inside the lock so two racing threads cannot each build a store on the
                // same file.
                if (this.dataStore == null) {
                    Context context = appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The default factory returns no migrations.
                    List migrations = (List) migrationsFactory.invoke(context);

                    u7.d_2 scope = this.scope;
                    DataStoreFileFactory fileFactory = new DataStoreFileFactory();

                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Intrinsics.checkNotNullParameter(scope, "scope");
                    s0.c_2 storage = new s0.c_2(fileFactory);

                    m.e_2 handler = new m.e_2();
                    List migrationList = m.e_2.l0(new p0.e_2(migrations, null));

                    q_2 dataStoreImpl = new q_2<>(storage, migrationList, handler, scope);
                    s0.b_2 b2_dataStore = new s0.b_2(dataStoreImpl);
                    this.dataStore = b2_dataStore;
                }
                // Reads the field again so a thread that lost the race returns the instance the
                // winner built.
                dataStore = this.dataStore;
                Intrinsics.checkNotNull(dataStore);
            }
        }

        return dataStore;
    }

    private void initialized(Context context) {
        this.appContext = context;
    }

    /**
     * The storage calls this for the file path. It reads the context at call time and throws if it
     * is unset.
     */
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
                // Example: a store named "settings" maps to
                // files/datastore/settings.preferences_pb under the application context.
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
