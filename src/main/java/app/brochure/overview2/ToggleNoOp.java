/*
 * Do-nothing one-argument function used as the adapter's default onExpandToggle.
 */
package app.brochure.overview2;

public final class ToggleNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ToggleNoOp INSTANCE = new ToggleNoOp();

    public ToggleNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
