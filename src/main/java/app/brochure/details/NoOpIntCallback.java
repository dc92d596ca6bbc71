/*
 * Default onCategoryToggle for CatalogAdapter that ignores its argument; the generic invoke
 * unboxes it as a Number, so it expects a non-null number.
 */
package app.brochure.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntCallback extends Lambda implements Function1 {
    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();

    public NoOpIntCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(int i) {
    }
}
