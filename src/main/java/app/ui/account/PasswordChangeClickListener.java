/*
 * Handles the two buttons of the password change screen, choosing the handler by mode. Mode 0
 * checks that the current password field is not empty and asks the view model to verify it. Any
 * other mode validates the new and confirmation fields, then sends a change request through the
 * account API and hands the outcome to a ResetPasswordStateEventForwarder. Both handlers look up
 * widgets from the host fragment's view on each access. Both switch on progress in the fragment
 * before the request starts.
 */
package app.ui.account;

import android.view.View;
import android.widget.TextView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.api.model.user.ChangePasswordBody;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.account.AccountViewModel;
import app.account.PasswordResetResultCallable;
import app.common.Either;
import app.common.Failure;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import io.reactivex.disposables.Disposable;




public final class PasswordChangeClickListener implements View.OnClickListener {

    public final ChangePasswordFragment hostFragment;
    public final int mode;

    public PasswordChangeClickListener(ChangePasswordFragment fragment, int i) {
        this.mode = i;
        this.hostFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                handleVerifyPasswordClick(this.hostFragment, v);
                break;
            default:
                handleChangePasswordClick(this.hostFragment, v);
                break;
        }
    }

    static void handleVerifyPasswordClick(ChangePasswordFragment this$0, View view) {
        boolean passwordEntered;
        int initialValue = ChangePasswordFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View root = this$0.getView();
        String currentPassword = String.valueOf(((TextInputEditText) (root == null ? null
                : root.findViewById(R.id.et_current_password))).getText());
        root = this$0.getView();
        View container;
        if (root == null) {
            container = null;
        } else {
            container = root.findViewById(R.id.current_password_container);
        }
        Intrinsics.checkNotNullExpressionValue(container, "current_password_container");
        CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) container;
        root = this$0.getView();
        View errorView;
        if (root == null) {
            errorView = null;
        } else {
            errorView = root.findViewById(R.id.tv_current_password_error);
        }
        Intrinsics.checkNotNullExpressionValue(errorView, "tv_current_password_error");
        View currentPasswordError = (TextView) errorView;
        // The error from any earlier attempt is cleared and its text hidden (8 is View.GONE)
        // first, so a passing retry leaves no stale message.
        customTextInputLayout.clearError();
        currentPasswordError.setVisibility(8);
        root = this$0.getView();
        int length = String.valueOf(((TextInputEditText) (root == null ? null
                : root.findViewById(R.id.et_current_password))).getText()).length();
        // The length is taken without trimming, so only a truly empty field fails here; for
        // example "   " has length 3 and goes on to verification.
        if (length == 0) {
            root = this$0.getView();
            View emptyContainer;
            if (root == null) {
                emptyContainer = null;
            } else {
                emptyContainer = root.findViewById(R.id.current_password_container);
            }
            Intrinsics.checkNotNullExpressionValue(emptyContainer, "current_password_container");
            ((CustomTextInputLayout) emptyContainer).setError("");
            root = this$0.getView();
            View emptyError;
            if (root == null) {
                emptyError = null;
            } else {
                emptyError = root.findViewById(R.id.tv_current_password_error);
            }
            Intrinsics.checkNotNullExpressionValue(emptyError, "tv_current_password_error");
            emptyError.setVisibility(0);
            root = this$0.getView();
            TextView textView = (TextView) (root != null ? root.findViewById(R.id.tv_current_password_error) : null);
            String stringRes = this$0.getString(R.string.register_empty_password);
            textView.setText(stringRes);
            passwordEntered = false;
        } else {
            passwordEntered = true;
        }
        if (passwordEntered) {
            // Progress is shown before the request is made; verifyPassword receives the untrimmed
            // text read at the start.
            this$0.setConfirmProgress(true);
            this$0.getViewModel().verifyPassword(currentPassword);
        }
    }

    static void handleChangePasswordClick(ChangePasswordFragment this$0, View view) {
        int initialValue = ChangePasswordFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View root = this$0.getView();
        String currentPassword = String.valueOf(((TextInputEditText) (root == null ? null
                : root.findViewById(R.id.et_current_password))).getText());
        root = this$0.getView();
        String newPassword = String.valueOf(((TextInputEditText) (root == null ? null
                : root.findViewById(R.id.et_new_password))).getText());
        // Both validators run before the check rather than inside a short-circuit &&, so each
        // field shows its own error even when the other one fails too.
        boolean newPasswordValid = this$0.validateNewPassword();
        boolean confirmPasswordValid = this$0.validateConfirmPassword();
        if (newPasswordValid && confirmPasswordValid) {
            this$0.setChangeProgress(true);
            AccountSettingsViewModel viewModel = this$0.getViewModel();
            Objects.requireNonNull(viewModel);
            AccountViewModel accountViewModel = viewModel.accountApi;
            Objects.requireNonNull(accountViewModel);
            // The new password fills both the new and the confirmation slots of the body; the
            // confirmation input is not read in this method.
            ChangePasswordBody body = new ChangePasswordBody(currentPassword, newPassword, newPassword);
            Call apiCall = accountViewModel.repository.changePassword(body);
            PasswordResetResultCallable listener = new PasswordResetResultCallable(apiCall);
            // SingleFromCallable runs the callable when subscribed, subscribeOn moves that work to
            // the io scheduler, and any error becomes Either.Left(UnknownFailure), so the
            // forwarder receives either outcome as a value.
            Disposable disposable = fk.a_2.h(new io.reactivex.internal.operators.single.SingleFromCallable(listener)
                    .onErrorReturnItem(new Either.Left(new Failure.UnknownFailure())).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                    null, new ResetPasswordStateEventForwarder(viewModel), 1);
            // The subscription is kept in the view model's disposables collection together with
            // its other subscriptions.
            viewModel.disposables.add(disposable);
        }
    }
}
