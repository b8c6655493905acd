package app.domain;

import a5.i_2;

public final class DomainMapFactory extends i_2 implements z4.a_2 {
    public static final DomainMapFactory INSTANCE = new DomainMapFactory();

    public DomainMapFactory() {
        super(0);
    }

    @Override
    public final Object m() {
        // A capacity of Integer.MAX_VALUE means the size never exceeds it, so nothing is evicted.
        return new LruCache(Integer.MAX_VALUE);
    }
}
