/*
 * Shows or hides the overview fragment's error message group according to the overview view
 * model's isNewsLoading value, and returns Unit so that it can be used as a Kotlin no-argument
 * function.
 */
package app.brochure.overview;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

public final class ErrorGroupVisibilityUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final BrochureOverviewFragment fragment;

    public ErrorGroupVisibilityUpdater(BrochureOverviewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public Object invoke() {
        // Without a view, for example after the view is destroyed, nothing happens.
        View fragmentView = fragment.getView();
        Group msgGroup = (Group) (
            fragmentView == null
            ? null
            : fragmentView.findViewById(R.id.group_error_msg)
        );

        if (msgGroup != null) {
            Boolean isVisible = fragment.getOverviewViewModel().isNewsLoading.getValue();
            // A LiveData holding no value yet counts as false, which hides the group with GONE.
            if (isVisible == null) isVisible = false;
            msgGroup.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        return kotlin.Unit.INSTANCE;
    }
}
