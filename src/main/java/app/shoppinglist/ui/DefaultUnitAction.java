/*
 * Provides one shared callback that takes no arguments and does nothing. As a Kotlin Function0,
 * its invoke just returns Unit.
 */
package app.shoppinglist.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Default action callback; does nothing
public final class DefaultUnitAction extends Lambda implements Function0 {
    public static final DefaultUnitAction INSTANCE = new DefaultUnitAction();

    public DefaultUnitAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
