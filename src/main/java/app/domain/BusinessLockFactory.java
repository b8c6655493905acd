/*
 * A zero-argument Kotlin function object whose invoke builds a new ReentrantReadWriteLock.
 * BusinessRegistry passes the shared INSTANCE to lazy to create its lock.
 */
package app.domain;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class BusinessLockFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final BusinessLockFactory INSTANCE = new BusinessLockFactory();

    public BusinessLockFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ReentrantReadWriteLock();
    }
}
