package app.animation;

/**
 * Function1 singleton that returns the startValue of the ViewAnimator.AnimatedItem passed in; any
 * other argument type throws ClassCastException.
 */
public final class StrokeColorSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final StrokeColorSelector INSTANCE = new StrokeColorSelector();

    public StrokeColorSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ViewAnimator.AnimatedItem it = (ViewAnimator.AnimatedItem) o;
        return it.startValue;
    }
}
