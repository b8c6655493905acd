package app.domain;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.todo.domain.TodoBusiness;
import app.todo.domain.TodoBusinessImpl;
import kotlin.Lazy;

public final class BusinessRegistry implements BusinessDomain {
    public final Lazy domainMap = kotlin.LazyKt.lazy(BusinessMapFactory.INSTANCE);
    public final Lazy domainLock = kotlin.LazyKt.lazy(BusinessLockFactory.INSTANCE);

    public BusinessRegistry() {
    }

    public final LazyBase getCachedDomain(String clazz) {
        // The read lock lets lookups run side by side while excluding a thread that holds the
        // write lock.
        ReentrantReadWriteLock.ReadLock readLock = ((ReentrantReadWriteLock) this.domainLock.getValue()).readLock();
        try {
            readLock.lock();
            return (LazyBase) ((LruCache) this.domainMap.getValue()).get(clazz);
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final TodoBusiness getBusiness() {
        if (!TodoBusiness.class.isInterface()) {
            throw new RuntimeException("target business is not a interface");
        }
        String name = TodoBusiness.class.getName();
        LazyBase cachedDomain = getCachedDomain(name);
        if (cachedDomain == null) {
            ReentrantReadWriteLock.WriteLock writeLock2 = ((ReentrantReadWriteLock) this.domainLock.getValue()).writeLock();
            try {
                writeLock2.lock();
                // Check again now that the write lock is held
                cachedDomain = getCachedDomain(name);
                if (cachedDomain == null) {
                    cachedDomain = Intrinsics.areEqual(name, TodoBusiness.class.getName()) ? new TodoBusinessImpl() : null;
                    if (cachedDomain == null) {
                        throw new NullPointerException("do not find business, check domain plugin");
                    }
                    // ReentrantReadWriteLock lets the thread already holding the write lock take
                    // it again. Each lock needs its own unlock in the finally below.
                    ReentrantReadWriteLock.WriteLock writeLock = ((ReentrantReadWriteLock) this.domainLock.getValue()).writeLock();
                    try {
                        writeLock.lock();
                        // The value is stored only if the key is absent, so an entry already
                        // cached is kept.
                        if (((LruCache) this.domainMap.getValue()).get(name) == null) {
                            ((LruCache) this.domainMap.getValue()).put(name, cachedDomain);
                        }
                    } finally {
                        writeLock.unlock();
                    }
                }
            } finally {
                writeLock2.unlock();
            }
        }
        return (TodoBusiness) cachedDomain;
    }
}
