package app.domain;

import app.repo.RepositoryManager;
import kotlin.Lazy;

public abstract class LazyBase {
    /**
     * Built from LazyBaseInitializer, whose invoke returns RepositoryManager.ManagerHolder.instance.
     */
    public final Lazy<RepositoryManager> lazyValue = kotlin.LazyKt.lazy(LazyBaseInitializer.INSTANCE);
}
