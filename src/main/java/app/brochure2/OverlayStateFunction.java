/*
 * Turns changes in the tag overlay's state into the fragment's comment mode: GONE switches it off
 * and VISIBLE switches it on.
 */
package app.brochure2;

import com.sydara.sydara.v2.ui.brochure.overlay.BrochureTagOverlay;

public final class OverlayStateFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FlipToolFragment fragment;

    @Override
    public Object invoke(Object overlayState) {
        BrochureTagOverlay.OverlayState state = (BrochureTagOverlay.OverlayState) overlayState;
        tf.b_2.h(state, "state");
        if (state == BrochureTagOverlay.OverlayState.GONE) {
            FlipToolFragment.setCommentMode(this.fragment, false);
        }

        if (state == BrochureTagOverlay.OverlayState.VISIBLE) {
            FlipToolFragment.setCommentMode(this.fragment, true);
        }
        // Any other state leaves comment mode as it was.
        return kotlin.Unit.INSTANCE;
    }

    public OverlayStateFunction(FlipToolFragment flipToolFragment) {
        super(1);
        this.fragment = flipToolFragment;
    }
}
