package app.domain;

import p4.j_2;

public abstract class LazyBase {
    /**
     * Built from LazyBaseInitializer, whose m returns RepositoryManager.ManagerHolder.instance.
     */
    public final j_2 lazyValue = p4.e_2.b(LazyBaseInitializer.INSTANCE);
}
