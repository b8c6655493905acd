/*
 * A one-argument callback that unboxes its argument as a Number, discards it and returns Unit; a
 * null or non-number argument throws.
 */
package todo.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreIntAction extends Lambda implements Function1 {
    public static final IgnoreIntAction INSTANCE = new IgnoreIntAction();

    public IgnoreIntAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        ((Number) p1).intValue();
        return Unit.INSTANCE;
    }
}
