/*
 * Default onLoadMore callback: it takes the requested count and does nothing with it.
 */
package adapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpIntConsumer extends Lambda implements Function1 {
    public static final NoOpIntConsumer INSTANCE = new NoOpIntConsumer();

    public NoOpIntConsumer() {
        super(1);
    }

    /**
     * The argument must be a Number, or the cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object object) {
        ((Number) object).intValue();
        return Unit.INSTANCE;
    }
}
