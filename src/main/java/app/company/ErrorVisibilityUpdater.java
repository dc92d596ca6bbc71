/*
 * Delayed task that syncs the error message group with the current error state; it runs the check
 * when the task runs, not when it is scheduled.
 */
package app.company;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.sydara.sydara.R;

/**
 * Shows the error group of the {@link CompanyListFragment} only while its view model reports an error.
 */
public final class ErrorVisibilityUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CompanyListFragment fragment;

    public ErrorVisibilityUpdater(CompanyListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        View view = this.fragment.getView();
        Group group = (Group) (view == null ? null : view.findViewById(R.id.group_error_msg));
        if (group != null) {
            CompanyListFragment fragment = this.fragment;
            // 0 is View.VISIBLE and 8 is View.GONE. GONE also removes the group from layout,
            // unlike INVISIBLE.
            group.setVisibility(tf.b_2.b(fragment.getCompanyViewModel().hasError.getValue(), Boolean.TRUE) ? 0 : 8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
