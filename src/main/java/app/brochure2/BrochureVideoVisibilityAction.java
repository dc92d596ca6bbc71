/*
 * Runs when the brochure view's visibility may have changed. If the view is visible, it posts the
 * fragment's error-message runnable with a delay. Otherwise it hides the error-message container
 * in the fragment's root view, if one exists.
 */
package app.brochure2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.BrochureView;

public final class BrochureVideoVisibilityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BrochureView view;
    public final FlipToolFragment owner;

    public BrochureVideoVisibilityAction(BrochureView brochureView, FlipToolFragment flipToolFragment) {
        super(0);
        this.view = brochureView;
        this.owner = flipToolFragment;
    }

    @Override
    public Object invoke() {
        // 0 is View.VISIBLE, so any other state takes the hiding branch.
        boolean playerVisible = this.view.getVisibility() == 0;

        if (playerVisible) {
            FlipToolFragment flipToolFragment = this.owner;
            View view = flipToolFragment.brochureView;
            // A missing brochureView is reported through the helper and ends with a throw, so the
            // post below never runs on null.
            if (view == null) {
                tf.b_2.p("brochureView");
                throw null;
            }
            // The 500 ms delay gives the visible view time to settle before the error message is
            // shown.
            view.postDelayed(new ShowErrorMessageRunnable(flipToolFragment), 500L);
        } else {
            // T is null when the fragment has no view yet or any more; the lookup then yields null
            // and nothing is hidden.
            View root = this.owner.T;
            ConstraintLayout errorContainer = (ConstraintLayout) (root != null
                    ? root.findViewById(R.id.error_message_container) : null);
            if (errorContainer != null) {
                // 8 is View.GONE, so the container also gives up its layout space.
                errorContainer.setVisibility(8);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
