package app.brochure2;

/**
 * Error handler that discards the throwable. One shared instance is used since it holds no state.
 */
public final class IgnoreErrorAction extends vk.i_2 implements uk.l_2 {
    public static final IgnoreErrorAction instance = new IgnoreErrorAction();

    public IgnoreErrorAction() {
        super(1);
    }

    @Override
    public Object g(Object obj) {
        tf.b_2.h((Throwable) obj, "it");
        return kk.l_2.a;
    }
}
