package app.domain;

import a5.i_2;

import app.repo.RepositoryManager;

public final class LazyBaseInitializer extends i_2 implements z4.a_2 {
    public static final LazyBaseInitializer INSTANCE = new LazyBaseInitializer();

    public LazyBaseInitializer() {
        super(0);
    }

    @Override
    public final Object m() {
        return RepositoryManager.ManagerHolder.instance;
    }
}
