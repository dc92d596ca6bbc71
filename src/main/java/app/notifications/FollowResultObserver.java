/*
 * Reacts to the outcome of a follow or unfollow request for the company dialog. A Left result
 * shows an error toast, and a Right result asks the view model to load the company again so
 * CompanyObserver redraws the follow buttons.
 */
package app.notifications;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.common.Either;

import app.common.ContextUtilsKt;

import app.shoppinglist2.CompanyViewModel;

import com.sydara.sydara.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class FollowResultObserver implements Observer {
    public final CompanyNotificationsDialog fragment;
    public final long companyId;

    @Override
    public final void onChanged(Object value) {
        CompanyNotificationsDialog fragment = this.fragment;
        long companyId = this.companyId;
        Either result = (Either) value;
        if (result instanceof Either.Left) {
            Context context = fragment.getContext();
            if (context != null) {
                // Skipped when the fragment has no context, as when it is no longer attached.
                ContextUtilsKt.showToastRes(context, R.string.follow_request_error, 0, null, 0, 0, 30);
            }
        } else {
            if (!(result instanceof Either.Right)) {
                // A value that is neither Left nor Right throws, and so does null, since
                // instanceof is false for null.
                throw new NoWhenBranchMatchedException();
            }
            CompanyViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedProperty("notificationPreferenceViewModel");
                throw null;
            }
            viewModel.loadCompany(companyId);
        }
    }

    public FollowResultObserver(CompanyNotificationsDialog fragment, long companyId) {
        this.fragment = fragment;
        this.companyId = companyId;
    }
}
