package app.animation;

public final class StrokeColorSelector extends vk.i_2 implements uk.l_2 {
    public static final StrokeColorSelector INSTANCE = new StrokeColorSelector();

    public StrokeColorSelector() {
        super(1);
    }

    /**
     * Returns startValue. A non-AnimatedItem argument makes the cast throw.
     */
    @Override
    public Object g(Object o) {
        ViewAnimator.AnimatedItem it = (ViewAnimator.AnimatedItem) o;
        return it.startValue;
    }
}
