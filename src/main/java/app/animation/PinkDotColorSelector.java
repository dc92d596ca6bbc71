package app.animation;

public final class PinkDotColorSelector extends vk.i_2 implements uk.l_2 {
    public static final PinkDotColorSelector INSTANCE = new PinkDotColorSelector();

    public PinkDotColorSelector() {
        super(1);
    }

    /**
     * Returns endValue. A non-AnimatedItem argument makes the cast throw.
     */
    @Override
    public Object g(Object o) {
        ViewAnimator.AnimatedItem it = (ViewAnimator.AnimatedItem) o;
        return it.endValue;
    }
}
