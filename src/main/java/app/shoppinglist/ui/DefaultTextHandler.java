/*
 * Provides one shared callback that ignores a query string. It is a Kotlin Function1, and its
 * generic invoke casts the argument to String and returns Unit.
 */
package app.shoppinglist.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Default query callback; does nothing
public final class DefaultTextHandler extends Lambda implements Function1 {
    public static final DefaultTextHandler INSTANCE = new DefaultTextHandler();

    public DefaultTextHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object query) {
        invoke((String) query);
        return Unit.INSTANCE;
    }

    public final void invoke(String query) {
    }
}
