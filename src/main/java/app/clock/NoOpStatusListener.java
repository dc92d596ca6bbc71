/*
 * A shared, stateless Function1 that unboxes its Boolean argument, so null throws, and returns
 * Unit. Its behaviour matches LocationTracker's NoOpBooleanListener.
 */
package app.clock;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoOpStatusListener extends Lambda implements Function1 {
    public static final NoOpStatusListener INSTANCE = new NoOpStatusListener();
    public NoOpStatusListener() {
        super(1);
    }

    @Override
    public Object invoke(Object param1) {
        ((Boolean) param1).booleanValue();
        return Unit.INSTANCE;
    }
}
