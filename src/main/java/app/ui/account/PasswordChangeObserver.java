/*
 * Handles the results of a two-step password change in ChangePasswordFragment, with one instance
 * per step chosen by observerType. Both steps receive an Either, stop that step's progress
 * indicator first, and on Left show the Failure's message resource under the step's input field.
 * On Right, a successful current-password check (any type other than 0) switches the form to the
 * new-password step, and a successful change (type 0) dismisses the fragment. Every view is looked
 * up through the fragment's current view, which must exist when a result arrives.
 */
package app.ui.account;

import android.view.View;
import android.widget.TextView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;

import androidx.lifecycle.Observer;

import app.common.Either;
import app.common.Failure;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordChangeObserver implements Observer {
    // Selects which result this observer handles: 0 = new password, otherwise current password
    public final int observerType;
    /**
     * Fragment whose views are updated; each handler calls getView() again for every lookup
     * instead of keeping views.
     */
    public final ChangePasswordFragment fragment;

    @Override
    public final void onChanged(Object p0) {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        switch (observerType) {
            case 0:
                Either either = (Either) p0;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                // Progress is stopped before branching, so it ends on both success and failure.
                changePasswordFragment.showChangeProgress(false);
                // Left carries a Failure whose message resource becomes the error text.
                if (either instanceof Either.Left) {
                    View view = changePasswordFragment.getView();
                    TextView textView2 = null;
                    if (view == null) {
                        view = null;
                    } else {
                        view = view.findViewById(R.id.new_password_container);
                    }
                    // Throws when the fragment has no view or the container is not in its layout.
                    Intrinsics.checkNotNullExpressionValue(view, "new_password_container");
                    ((CustomTextInputLayout) view).setError("");
                    View view3 = changePasswordFragment.getView();
                    if (view3 == null) {
                        view3 = null;
                    } else {
                        view3 = view3.findViewById(R.id.tv_new_password_error);
                    }
                    Intrinsics.checkNotNullExpressionValue(view3, "tv_new_password_error");
                    // The layout gets an empty error and the separate text view shows the message,
                    // the same split that FieldValidator.showError uses.
                    view3.setVisibility(0);
                    View view4 = changePasswordFragment.getView();
                    if (view4 != null) {
                        textView2 = (TextView) view4.findViewById(R.id.tv_new_password_error);
                    }
                    Intrinsics.checkNotNullExpressionValue(either, "result");
                    textView2.setText(changePasswordFragment.getString(((Failure) ((Either.Left) either).getError()).getMessageRes()));
                    return;
                } else if (either instanceof Either.Right) {
                    // Right means the new password was accepted, so closing the fragment ends the
                    // flow.
                    changePasswordFragment.dismiss();
                    return;
                } else {
                    // Reached only for an Either subtype other than Left or Right.
                    throw new NoWhenBranchMatchedException();
                }
            // Result of checking the current password.
            default:
                Either either2 = (Either) p0;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                // Stops the confirm progress, not the change progress that type 0 stops.
                changePasswordFragment.showConfirmProgress(false);
                if (either2 instanceof Either.Left) {
                    View view6 = changePasswordFragment.getView();
                    TextView textView = null;
                    if (view6 == null) {
                        view6 = null;
                    } else {
                        view6 = view6.findViewById(R.id.current_password_container);
                    }
                    // Same error display as type 0, but on the current-password field and its
                    // error text.
                    Intrinsics.checkNotNullExpressionValue(view6, "current_password_container");
                    ((CustomTextInputLayout) view6).setError("");
                    View view8 = changePasswordFragment.getView();
                    if (view8 == null) {
                        view8 = null;
                    } else {
                        view8 = view8.findViewById(R.id.tv_current_password_error);
                    }
                    Intrinsics.checkNotNullExpressionValue(view8, "tv_current_password_error");
                    view8.setVisibility(0);
                    View view9 = changePasswordFragment.getView();
                    if (view9 != null) {
                        textView = (TextView) view9.findViewById(R.id.tv_current_password_error);
                    }
                    Intrinsics.checkNotNullExpressionValue(either2, "result");
                    textView.setText(changePasswordFragment.getString(((Failure) ((Either.Left) either2).getError()).getMessageRes()));
                    return;
                } else if (either2 instanceof Either.Right) {
                    // On success the confirm button and current-password field are hidden. The
                    // change button, show-password checkbox, new-password field, password hint and
                    // confirmation field are shown, which switches the form to the new-password
                    // step whose result type 0 handles.
                    View view7 = null;
                    View view10 = changePasswordFragment.getView();
                    if (view10 == null) {
                        view10 = null;
                    } else {
                        view10 = view10.findViewById(R.id.btn_confirm_password);
                    }
                    Intrinsics.checkNotNullExpressionValue(view10, "btn_confirm_password");
                    view10.setVisibility(8);
                    View view11 = changePasswordFragment.getView();
                    if (view11 == null) {
                        view11 = null;
                    } else {
                        view11 = view11.findViewById(R.id.btn_change_password);
                    }
                    Intrinsics.checkNotNullExpressionValue(view11, "btn_change_password");
                    view11.setVisibility(0);
                    View view12 = changePasswordFragment.getView();
                    if (view12 == null) {
                        view12 = null;
                    } else {
                        view12 = view12.findViewById(R.id.cb_show_password);
                    }
                    Intrinsics.checkNotNullExpressionValue(view12, "cb_show_password");
                    view12.setVisibility(0);
                    View view13 = changePasswordFragment.getView();
                    if (view13 == null) {
                        view13 = null;
                    } else {
                        view13 = view13.findViewById(R.id.current_password_container);
                    }
                    Intrinsics.checkNotNullExpressionValue(view13, "current_password_container");
                    view13.setVisibility(8);
                    View view14 = changePasswordFragment.getView();
                    if (view14 == null) {
                        view14 = null;
                    } else {
                        view14 = view14.findViewById(R.id.new_password_container);
                    }
                    Intrinsics.checkNotNullExpressionValue(view14, "new_password_container");
                    view14.setVisibility(0);
                    View view15 = changePasswordFragment.getView();
                    if (view15 == null) {
                        view15 = null;
                    } else {
                        view15 = view15.findViewById(R.id.tv_password_hint);
                    }
                    Intrinsics.checkNotNullExpressionValue(view15, "tv_password_hint");
                    view15.setVisibility(0);
                    View view16 = changePasswordFragment.getView();
                    if (view16 != null) {
                        view7 = view16.findViewById(R.id.confirm_password_container);
                    }
                    Intrinsics.checkNotNullExpressionValue(view7, "confirm_password_container");
                    view7.setVisibility(0);
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
        }
    }

    /**
     * i selects the branch in onChanged: 0 for the change result, any other value for the
     * current-password check.
     */
    public PasswordChangeObserver(ChangePasswordFragment changePasswordFragment, int i) {
        this.observerType = i;
        this.fragment = changePasswordFragment;
    }
}
