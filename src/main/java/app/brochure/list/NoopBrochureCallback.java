/*
 * A function that accepts any single argument, does nothing, and returns Unit; its shared instance
 * is the adapter's default brochure click callback.
 */
package app.brochure.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopBrochureCallback extends Lambda implements Function1 {
    public static final NoopBrochureCallback INSTANCE = new NoopBrochureCallback();

    public NoopBrochureCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
