/*
 * A LinkedHashMap kept in access order that drops its least recently used entry when an insert
 * pushes the size above maxCapacity. Each eviction is logged to standard output.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LruCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxCapacity;

    public LruCache(int maxCapacity) {
        // Initial capacity 0, load factor 0.75, and access order true, so get and put move an
        // entry to the tail and the head is the least recently used.
        super(0, 0.75f, true);
        this.maxCapacity = maxCapacity;
    }

    public final Set entrySet() {
        return super.entrySet();
    }

    public final Set keySet() {
        return super.keySet();
    }

    public final int size() {
        return super.size();
    }

    public final Collection values() {
        return super.values();
    }

    // Evicts the least recently accessed entry once the capacity is exceeded
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        Intrinsics.checkNotNullParameter(eldest, "eldest");
        // With maxCapacity 10, the eleventh distinct put makes size 11, which is greater than 10.
        // The eldest entry is then removed, leaving 10.
        boolean remove = super.size() > this.maxCapacity;
        if (remove) {
            String s = new StringBuilder("sydaVo remove eldest domain entry ").append(eldest.getKey()).append(" size:")
                    .append(super.size()).append(" maxCapacity:").append(this.maxCapacity).toString();
            System.out.println(s);
        }
        return remove;
    }
}
