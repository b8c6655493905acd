/*
 * A zero-argument function object building an LruCache capped at Integer.MAX_VALUE. An int size
 * can never exceed that cap, so DomainRegistry's cache never evicts.
 */
package app.domain;

import kotlin.jvm.internal.Lambda;

public final class DomainMapFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DomainMapFactory INSTANCE = new DomainMapFactory();

    public DomainMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LruCache(Integer.MAX_VALUE);
    }
}
