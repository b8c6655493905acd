/*
 * A zero-argument function object whose invoke returns the shared
 * RepositoryManager.ManagerHolder.instance. LazyBase passes it to lazy so the manager is fetched
 * on first access.
 */
package app.domain;

import kotlin.jvm.internal.Lambda;

import app.repo.RepositoryManager;

public final class LazyBaseInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final LazyBaseInitializer INSTANCE = new LazyBaseInitializer();

    public LazyBaseInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RepositoryManager.ManagerHolder.instance;
    }
}
