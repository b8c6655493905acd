/*
 * Keeps at most ten entries in access order and drops the least recently used one when an insert
 * takes the map past that size.
 */
package app.repo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LruCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxCapacity = 10;

    // Access order, so the least recently used entry is evicted first.
    public LruCache() {
        super(0, 0.75F, true);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        Intrinsics.checkNotNullParameter(eldest, "eldest");
        boolean overCapacity = super.size() > maxCapacity;
        if (overCapacity) {
            System.out.println("sydaVo remove eldest repo entry " + eldest.getKey() + " size: " + super.size()
                    + " maxCapacity:" + maxCapacity);
        }
        return overCapacity;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return super.entrySet();
    }

    @Override
    public final Set<K> keySet() {
        return super.keySet();
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final Collection<V> values() {
        return super.values();
    }
}
