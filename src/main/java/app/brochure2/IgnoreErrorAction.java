/*
 * Error callback that takes a Throwable, drops it and returns Unit. Because it holds no state, the
 * single static instance can be reused.
 */
package app.brochure2;

public final class IgnoreErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreErrorAction instance = new IgnoreErrorAction();

    public IgnoreErrorAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        tf.b_2.h((Throwable) obj, "it");
        return kotlin.Unit.INSTANCE;
    }
}
