/*
 * Shared no-op Boolean callback; the comment adapter starts onExpandToggle with this instance, so
 * a click that arrives before a handler is set does nothing.
 */
package app.shoppinglist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultBooleanAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final DefaultBooleanAction INSTANCE;

    static {
        INSTANCE = new DefaultBooleanAction();
    }

    public DefaultBooleanAction() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean p1) {
        return Unit.INSTANCE;
    }
}
