/*
 * Runnable that marks the brochure view model's transition on a FlipToolActivity as inactive and
 * then, 150 ms later, hides the transition target view through HideTransitionTargetTask.
 */
package app.brochure.cache;

import app.brochure2.BrochureViewModel;

import checks.NullChecks;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.BrochureTransitionTargetView;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;

public final class TransitionStartTask implements Runnable {
    public final FlipToolActivity activity;

    public TransitionStartTask(FlipToolActivity flipToolActivity) {
        this.activity = flipToolActivity;
    }

    public final void run() {
        BrochureViewModel brochureViewModel = this.activity.brochureViewModel;
        // An unset brochureViewModel throws an uninitialized-property error instead of being
        // skipped.
        if (brochureViewModel != null) {
            brochureViewModel.transitionActive.setValue(Boolean.FALSE);
            BrochureTransitionTargetView brochureTransitionTargetView = (BrochureTransitionTargetView) this.activity.findViewById(R.id.iv_window_transition_target);
            if (brochureTransitionTargetView != null) {
                // The delayed task is posted on the target view itself, so nothing is scheduled
                // when that view is absent.
                brochureTransitionTargetView.postDelayed(new HideTransitionTargetTask(this.activity), 150);
                return;
            }
            return;
        }
        NullChecks.throwUninitializedPropertyAccessException("brochureViewModel");
        throw null;
    }
}
