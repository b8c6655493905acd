/*
 * Supplies the DataStore migration list for a given Context; the Context is only null-checked, and
 * every call returns Kotlin's shared empty list, so no migrations run.
 */
package app.datastore;

import android.content.Context;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultMigrations extends Lambda implements Function1 {

    public static final DefaultMigrations INSTANCE = new DefaultMigrations();

    public DefaultMigrations() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Context) obj, "it");
        return EmptyList.INSTANCE;
    }
}
