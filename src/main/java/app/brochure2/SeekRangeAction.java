/*
 * Two-argument callback that forwards a new start/end position range to the fragment's flip-tool
 * listener and then refreshes the bottom bar.
 */
package app.brochure2;

public final class SeekRangeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final FlipToolFragment fragment;

    public SeekRangeAction(FlipToolFragment flipToolFragment) {
        super(2);
        this.fragment = flipToolFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int startPosition = ((Number) obj).intValue();
        int endPosition = ((Number) obj2).intValue();

        // The listener is told first, so the bottom bar redraws after it has seen the new range.
        this.fragment.getFlipToolListener().onRangeChanged(startPosition, endPosition);
        this.fragment.updateBottomBar();
        return kotlin.Unit.INSTANCE;
    }
}
