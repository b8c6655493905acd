/*
 * Lazily creates and caches the BusinessDomain implementation, a BusinessRegistry, under the
 * interface's class name. Holder supplies a shared instance. A lookup takes the read lock. On a
 * miss it takes the write lock and checks again, so two threads that both missed build only one
 * BusinessRegistry. Once stored, that same object is returned on every later call.
 */
package app.domain;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

import kotlin.Lazy;

public final class DomainRegistry {
    public final Lazy domainMap = kotlin.LazyKt.lazy(DomainMapFactory.INSTANCE);
    public final Lazy domainLock = kotlin.LazyKt.lazy(DomainLockFactory.INSTANCE);

    /**
     * The JVM initializes Holder the first time it is accessed, so instance is built once,
     * thread-safely, on first use rather than at class load of DomainRegistry.
     */
    public static final class Holder {
        public static final DomainRegistry instance = new DomainRegistry();
    }

    public DomainRegistry() {
    }

    public final Domain getCachedDomain(String clazz) {
        Lock readLock = ((ReadWriteLock) this.domainLock.getValue()).readLock();
        try {
            readLock.lock();
            return (Domain) ((LruCache) this.domainMap.getValue()).get(clazz);
        } finally {
            readLock.unlock();
        }
    }

    public final Domain getBusiness() {
        // These guards test fixed classes. BusinessDomain is an interface extending Domain, so
        // both pass as declared.
        if (!BusinessDomain.class.isInterface()) {
            throw new RuntimeException(BusinessDomain.class.getName() + " is not a interface");
        }
        if (!Domain.class.isAssignableFrom(BusinessDomain.class)) {
            throw new RuntimeException(BusinessDomain.class.getName() + " is not implement Domain");
        }
        String name = BusinessDomain.class.getName();
        Domain cachedDomain = getCachedDomain(name);
        if (cachedDomain == null) {
            Lock writeLock = ((ReadWriteLock) this.domainLock.getValue()).writeLock();
            try {
                writeLock.lock();
                // Check again now that the write lock is held
                cachedDomain = getCachedDomain(name);
                if (cachedDomain == null) {
                    // The name came from BusinessDomain.class, so the comparison matches and a new
                    // BusinessRegistry is built.
                    cachedDomain = name.equals(BusinessDomain.class.getName()) ? new BusinessRegistry() : null;
                    if (cachedDomain == null) {
                        throw new NullPointerException(name + " do not find impl, check domain plugin");
                    }
                    // The write lock is reentrant, so this nested acquire succeeds on the thread
                    // already holding it. Every acquire is paired with an unlock.
                    Lock writeLock2 = ((ReadWriteLock) this.domainLock.getValue()).writeLock();
                    try {
                        writeLock2.lock();
                        if (((LruCache) this.domainMap.getValue()).get(name) == null) {
                            ((LruCache) this.domainMap.getValue()).put(name, cachedDomain);
                        }
                    } finally {
                        writeLock2.unlock();
                    }
                }
            } finally {
                writeLock.unlock();
            }
        }
        // Later calls find this same BusinessRegistry in the cache, because nothing removes it and
        // the cap is never reached.
        return cachedDomain;
    }
}
