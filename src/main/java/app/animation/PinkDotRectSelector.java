package app.animation;

public final class PinkDotRectSelector extends vk.i_2 implements uk.l_2 {
    public static final PinkDotRectSelector INSTANCE = new PinkDotRectSelector();

    public PinkDotRectSelector() {
        super(1);
    }

    /**
     * Returns endValue. The cast throws if o is not a ViewAnimator.AnimatedItem.
     */
    @Override
    public Object g(Object o) {
        ViewAnimator.AnimatedItem it = (ViewAnimator.AnimatedItem) o;
        return it.endValue;
    }
}
