/*
 * Hides the window transition target view of a FlipToolActivity and is posted with a delay by
 * TransitionStartTask. It does nothing once the activity is finishing, or when the view is missing
 * or not visible.
 */
package app.brochure.cache;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.BrochureTransitionTargetView;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;

public final class HideTransitionTargetTask implements Runnable {
    public final FlipToolActivity activity;

    public HideTransitionTargetTask(FlipToolActivity flipToolActivity) {
        this.activity = flipToolActivity;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            BrochureTransitionTargetView brochureTransitionTargetView = (BrochureTransitionTargetView) this.activity.findViewById(R.id.iv_window_transition_target);
            boolean visible = true;
            // Visibility 0 is View.VISIBLE; only a visible view is changed.
            if (brochureTransitionTargetView == null || brochureTransitionTargetView.getVisibility() != 0) {
                visible = false;
            }
            if (visible) {
                BrochureTransitionTargetView targetView = (BrochureTransitionTargetView) this.activity.findViewById(R.id.iv_window_transition_target);
                if (targetView != null) {
                    // 8 is View.GONE, so the view also stops taking layout space.
                    targetView.setVisibility(8);
                }
            }
        }
    }
}
