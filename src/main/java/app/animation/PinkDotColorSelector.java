/*
 * Function1 singleton that returns the endValue of the ViewAnimator.AnimatedItem passed in; any
 * other argument type throws ClassCastException.
 */
package app.animation;

public final class PinkDotColorSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PinkDotColorSelector INSTANCE = new PinkDotColorSelector();

    public PinkDotColorSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ViewAnimator.AnimatedItem it = (ViewAnimator.AnimatedItem) o;
        return it.endValue;
    }
}
