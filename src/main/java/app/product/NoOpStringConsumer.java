/*
 * A shared one-argument callback that ignores its String argument and returns Unit; the cast still
 * throws for a non-String argument, while null passes.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringConsumer extends Lambda implements Function1 {
    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    public NoOpStringConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        return Unit.INSTANCE;
    }
}
