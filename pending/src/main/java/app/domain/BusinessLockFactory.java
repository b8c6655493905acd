package app.domain;

import a5.i_2;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class BusinessLockFactory extends i_2 implements z4.a_2 {
    public static final BusinessLockFactory INSTANCE = new BusinessLockFactory();

    public BusinessLockFactory() {
        super(0);
    }

    @Override
    public final Object m() {
        // It must be reentrant, so getBusiness can read and re-lock while it holds the write lock.
        return new ReentrantReadWriteLock();
    }
}
