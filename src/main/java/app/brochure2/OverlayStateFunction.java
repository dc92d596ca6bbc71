package app.brochure2;

import com.sydara.sydara.v2.ui.brochure.overlay.BrochureTagOverlay;

public final class OverlayStateFunction extends vk.i_2 implements uk.l_2 {
    public final FlipToolFragment fragment;

    @Override
    public Object g(Object overlayState) {
        BrochureTagOverlay.OverlayState state = (BrochureTagOverlay.OverlayState) overlayState;
        tf.b_2.h(state, "state");
        // Only GONE and VISIBLE change comment mode. GONE turns it off and VISIBLE turns it on;
        // any other state leaves it as it was.
        if (state == BrochureTagOverlay.OverlayState.GONE) {
            FlipToolFragment.setCommentMode(this.fragment, false);
        }

        if (state == BrochureTagOverlay.OverlayState.VISIBLE) {
            FlipToolFragment.setCommentMode(this.fragment, true);
        }
        return kk.l_2.a;
    }

    public OverlayStateFunction(FlipToolFragment flipToolFragment) {
        super(1);
        this.fragment = flipToolFragment;
    }
}
