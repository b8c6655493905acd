package app.domain;

import a5.i_2;

public final class BusinessMapFactory extends i_2 implements z4.a_2 {
    public static final BusinessMapFactory INSTANCE = new BusinessMapFactory();

    public BusinessMapFactory() {
        super(0);
    }

    @Override
    public final Object m() {
        // Holds up to 10 entries. An eleventh distinct key evicts the least recently used one.
        return new LruCache(10);
    }
}
