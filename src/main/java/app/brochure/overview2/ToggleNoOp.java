package app.brochure.overview2;

/**
 * The default onExpandToggle. Unboxing still throws on a null argument.
 */
public final class ToggleNoOp extends vk.i_2 implements uk.l_2 {
    public static final ToggleNoOp INSTANCE = new ToggleNoOp();

    public ToggleNoOp() {
        super(1);
    }

    @Override
    public Object g(Object value) {
        ((Boolean) value).booleanValue();
        return kk.l_2.a;
    }
}
