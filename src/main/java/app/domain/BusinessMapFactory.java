/*
 * A zero-argument function object whose invoke builds a new LruCache capped at 10 entries. It
 * backs BusinessRegistry's lazily created cache.
 */
package app.domain;

import kotlin.jvm.internal.Lambda;

public final class BusinessMapFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final BusinessMapFactory INSTANCE = new BusinessMapFactory();

    public BusinessMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LruCache(10);
    }
}
