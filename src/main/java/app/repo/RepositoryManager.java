/*
 * Hands out one shared instance per repository class, keyed by class name and kept in an LruCache
 * of ten entries. Callers reach the manager through ManagerHolder.instance and call getRepository,
 * which returns a cached instance directly or else builds one under the write lock, stores it and
 * returns it. Only the write lock of the read-write lock is ever taken, because even a lookup
 * reorders the access-ordered cache. The cache and the lock are both created lazily on first use.
 * A repository pushed out of the cache is rebuilt as a new instance on its next request, with
 * fresh, unresolved database and HTTP lazies.
 */
package app.repo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class RepositoryManager {

    public final Lazy repositories
            = LazyKt.lazy(CacheFactory.INSTANCE);

    public final Lazy lock
            = LazyKt.lazy(LockFactory.INSTANCE);

    public static final class CacheFactory extends Lambda implements Function0 {
        public static final CacheFactory
                INSTANCE = new CacheFactory();

        public CacheFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new LruCache();
        }
    }

    public static final class LockFactory extends Lambda implements Function0 {
        public static final LockFactory
                INSTANCE = new LockFactory();
        public LockFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Non-fair and reentrant; reentrancy lets findCached and the store step take the write
            // lock while getRepository already holds it.
            return new ReentrantReadWriteLock(false);
        }
    }

    public static final class ManagerHolder {
        public static final RepositoryManager
                instance = new RepositoryManager();
    }

    public final <T extends BaseRepository> T getRepository(
            Class<T> clazz
    ) {
        // Throws only for a class that is neither a BaseRepository subtype nor an interface.
        if (!BaseRepository.class.isAssignableFrom(clazz) && !clazz.isInterface()) {
            throw new RuntimeException("Failed to create " + clazz.getName() + " repository");
        }

        // The fully qualified class name is the cache key.
        String key = clazz.getName();
        // First lookup, before any repository is built.
        BaseRepository repo = findCached(key);

        if (repo == null) {
            Lock writeLock = ((ReadWriteLock) lock.getValue()).writeLock();
            BaseRepository baseRepository;
            writeLock.lock();
            try {
                // Looked up again under the write lock, because another thread may have stored the
                // repository in the meantime; findCached takes the write lock again, which is
                // reentrant.
                baseRepository = (BaseRepository) findCached(key);

                if (baseRepository == null) {
                    // Known repositories are created directly, any other through its no-arg constructor.
                    switch (key.hashCode()) {
                        case -1823101892:
                            if (key.equals(TodoQueryRepository.class.getName())) {
                                baseRepository = new TodoQueryRepository();
                            }
                            break;

                        case 236709306:
                            if (key.equals(TodoWriteRepository.class.getName())) {
                                baseRepository = new TodoWriteRepository();
                            }
                            break;

                        default:
                            baseRepository = null;
                            break;
                    }

                    if (baseRepository == null) {
                        Object instan;
                        try {
                            // Needs a public no-arg constructor; NoSuchMethodException or any
                            // exception from the constructor is rethrown unchecked through
                            // sneakyThrow.
                            instan = clazz.getConstructor().newInstance();
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                        baseRepository = (BaseRepository) instan;
                        System.out.println("check sydaVo repo plugin, should not go here!!!!!!!!!!!!just in case of");
                    }

                    BaseRepository instance = baseRepository;
                    Intrinsics.checkNotNull(instance);
                    // The thread already holds this write lock from above, so the reentrant lock
                    // only raises its hold count and the finally lowers it again.
                    Lock writeLock1 = ((ReadWriteLock) lock.getValue()).writeLock();
                    writeLock1.lock();
                    try {
                        // Stores only when the key has no entry; with the outer lock held, no
                        // other thread can have added one since the second lookup.
                        if (((LruCache) repositories.getValue())
                                .get(key) == null) {
                            LruCache repositories = (LruCache) this.repositories.getValue();
                            repositories.put(key, instance);
                        }
                    } finally {
                        writeLock1.unlock();
                    }

                    // Returned from inside the try, so the outer finally still releases the write
                    // lock.
                    return (T) instance;
                }
            } finally {
                writeLock.unlock();
            }

            // Reached when the second lookup found a repository that another thread stored between
            // the first lookup and taking the lock.
            return (T) baseRepository;
        } else {
            return (T) repo;
        }
    }

    /**
     * Returns null when the key was never stored or has been evicted; a hit also marks the entry
     * as most recently used.
     */
    public final BaseRepository findCached(String key) {
        // The write lock, because get on the access-ordered cache moves the entry and so changes
        // the map.
        Lock writeLock = ((ReadWriteLock) lock.getValue()).writeLock();
        writeLock.lock();
        try {
            return (BaseRepository) ((LruCache) repositories.getValue()).get(key);
        } finally {
            writeLock.unlock();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
