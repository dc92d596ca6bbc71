package app.animation;

public final class StrokeWidthSelector extends vk.i_2 implements uk.l_2 {
    public static final StrokeWidthSelector INSTANCE = new StrokeWidthSelector();

    public StrokeWidthSelector() {
        super(1);
    }

    /**
     * Returns startValue. The cast throws if o is not a ViewAnimator.AnimatedItem.
     */
    @Override
    public Object g(Object o) {
        ViewAnimator.AnimatedItem it = (ViewAnimator.AnimatedItem) o;
        return it.startValue;
    }
}
