package app.domain;

import a5.i_2;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DomainLockFactory extends i_2 implements z4.a_2 {
    public static final DomainLockFactory INSTANCE = new DomainLockFactory();

    public DomainLockFactory() {
        super(0);
    }

    @Override
    public final Object m() {
        // It must be reentrant, because getBusiness nests write locks and reads while it holds the
        // write lock.
        return new ReentrantReadWriteLock();
    }
}
