/*
 * A zero-argument function object whose invoke returns a new ReentrantReadWriteLock.
 * DomainRegistry hands the INSTANCE to lazy so each registry gets its own lock.
 */
package app.domain;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DomainLockFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DomainLockFactory INSTANCE = new DomainLockFactory();

    public DomainLockFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ReentrantReadWriteLock();
    }
}
