/*
 * Handles three steps of the change-email dialog by action number. Action 0 checks that the
 * current password is not empty and asks the view model to verify it, 1 validates the new email
 * and requests a reset for it, and any other value submits the email together with the entered
 * code. Each step shows the dialog's matching progress indicator once it goes ahead. The two
 * network steps build a Retrofit call on the view model's accountApi, subscribe on the io
 * scheduler and add the subscription to the view model's disposables.
 */
package app.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.api.model.user.ChangeEmailBody;
import com.sydara.sydara.v2.api.model.user.ResetEmailBody;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import app.account.AccountViewModel;
import app.account.EmailVerifyResultCallable;
import data.EmailChangeConsumer;
import app.common.Either;
import app.common.Failure;
import app.common.ContextUtilsKt;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 and 1 takes the code-confirmation branch.
     */
    public final int action;
	public final ChangeEmailDialog fragment;

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0: {
                ChangeEmailDialog dialog = this.fragment;
                int requestCode = ChangeEmailDialog.REQUEST_CODE;
                // Every view lookup goes through getView and is used without a null check, so the
                // dialog's view must exist at click time.
                View view2 = dialog.getView();
                String password = String.valueOf(((TextInputEditText) (view2 == null ? null : view2.findViewById(R.id.et_current_password))).getText());
                View view3 = dialog.getView();
                View view4;
                if (view3 == null) {
                    view4 = null;
                } else {
                    view4 = view3.findViewById(R.id.current_password_container);
                }
                CustomTextInputLayout layout = (CustomTextInputLayout) view4;
                View view5 = dialog.getView();
                View view6;
                if (view5 == null) {
                    view6 = null;
                } else {
                    view6 = view5.findViewById(R.id.tv_current_password_error);
                }
                View view7 = (TextView) view6;
                // Old error states are cleared before checking, so a retry that passes leaves no
                // stale message.
                layout.clearError();
                view7.setVisibility(8);
                View view8 = dialog.getView();
                // Example: an empty field gives length 0, which sets the container's empty error
                // and shows register_empty_password; any other length sets valid to 1.
                int length = String.valueOf(((TextInputEditText) (view8 == null ? null : view8.findViewById(R.id.et_current_password))).getText()).length();
                int valid = 0;
                if ((length == 0 ? 1 : 0) != 0) {
                    View view9 = dialog.getView();
                    View view10;
                    if (view9 == null) {
                        view10 = null;
                    } else {
                        view10 = view9.findViewById(R.id.current_password_container);
                    }
                    ((CustomTextInputLayout) view10).setError("");
                    View view11 = dialog.getView();
                    View view12;
                    if (view11 == null) {
                        view12 = null;
                    } else {
                        view12 = view11.findViewById(R.id.tv_current_password_error);
                    }
                    view12.setVisibility(0);
                    View view13 = dialog.getView();
                    ((TextView) (view13 != null ? view13.findViewById(R.id.tv_current_password_error) : null)).setText(dialog.getString(R.string.register_empty_password));
                } else {
                    valid = 1;
                }
                if (valid != 0) {
                    // Progress is shown only after the check passes; the view model's
                    // verifyPassword receives the untrimmed password.
                    dialog.showVerifyPasswordProgress(true);
                    dialog.getViewModel().verifyPassword(password);
                }
                return;
            }
			case 1: {
                ChangeEmailDialog dialog = this.fragment;
                int requestCode = ChangeEmailDialog.REQUEST_CODE;
                View view2 = dialog.getView();
                View view3;
                if (view2 == null) {
                    view3 = null;
                } else {
                    view3 = view2.findViewById(R.id.email_container);
                }
                CustomTextInputLayout layout = (CustomTextInputLayout) view3;
                View view4 = dialog.getView();
                View view5;
                if (view4 == null) {
                    view5 = null;
                } else {
                    view5 = view4.findViewById(R.id.tv_email_error);
                }
                View view6 = (TextView) view5;
                layout.clearError();
                view6.setVisibility(8);
                // validateEmail receives the email text with the hint, container and error views,
                // and only a true result lets the reset request go out.
                FieldValidator validator = FieldValidator.INSTANCE;
                Context context = dialog.requireContext();
                View view7 = dialog.getView();
                String email = String.valueOf(((TextInputEditText) (view7 == null ? null : view7.findViewById(R.id.et_email))).getText());
                View view8 = dialog.getView();
                TextView view9 = (TextView) (view8 == null ? null : view8.findViewById(R.id.tv_email_hint));
                View view10 = dialog.getView();
                View view11;
                if (view10 == null) {
                    view11 = null;
                } else {
                    view11 = view10.findViewById(R.id.email_container);
                }
                CustomTextInputLayout layout1 = (CustomTextInputLayout) view11;
                View view12 = dialog.getView();
                View view13;
                if (view12 == null) {
                    view13 = null;
                } else {
                    view13 = view12.findViewById(R.id.tv_email_error);
                }
                if (validator.validateEmail(context, email, view9, layout1, (TextView) view13)) {
                    // Focus is cleared and the keyboard hidden before the progress indicator
                    // appears.
                    View view14 = dialog.getView();
                    ((TextInputEditText) (view14 == null ? null : view14.findViewById(R.id.et_email))).clearFocus();
                    View view15 = dialog.getView();
                    ContextUtilsKt.hideKeyboard(view15 == null ? null : view15.findViewById(R.id.et_email));
                    dialog.showVerifyEmailProgress(true);
                    AccountSettingsViewModel viewModel = dialog.getViewModel();
                    View view16 = dialog.getView();
                    // The email is read again from et_email for the request body instead of
                    // reusing the validated value.
                    String newEmail = String.valueOf(((TextInputEditText) (view16 == null ? null : view16.findViewById(R.id.et_email))).getText());
                    AccountViewModel repository = viewModel.accountApi;
                    // A new Retrofit Call is built on each click; a Call can be executed only
                    // once, so none is kept between clicks.
                    retrofit2.Call call = repository.api.resetEmail(new ResetEmailBody(newEmail));
                    EmailVerifyResultCallable callSource = new EmailVerifyResultCallable<>(call);
                    // onErrorReturnItem turns any error from the callable into
                    // Either.Left(UnknownFailure), so ResetEmailResultHandler receives a failure
                    // value rather than an error signal.
                    io.reactivex.disposables.Disposable disposable = fk.a_2.h(new io.reactivex.internal.operators.single.SingleFromCallable<>(callSource).onErrorReturnItem(new Either.Left<>(new Failure.UnknownFailure<>())).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                            null, new ResetEmailResultHandler(viewModel), 1);
                    viewModel.disposables.add(disposable);
                }
                return;
            }
			default: {
				ChangeEmailDialog dialog = this.fragment;
				int requestCode = ChangeEmailDialog.REQUEST_CODE;
				// This step has no local check: the progress indicator is shown at once, and the
				// email and code are sent as typed.
				dialog.showVerifyCodeProgress(true);
				AccountSettingsViewModel viewModel = dialog.getViewModel();
				View view2 = dialog.getView();
				String email = String.valueOf(((TextInputEditText) (view2 == null ? null : view2.findViewById(R.id.et_email))).getText());
				View view3 = dialog.getView();
				String code = String.valueOf(((TextInputEditText) (view3 == null ? null : view3.findViewById(R.id.et_code))).getText());
				AccountViewModel repository = viewModel.accountApi;
				retrofit2.Call call = repository.api.changeEmail(new ChangeEmailBody(email, code));
				EmailVerifyResultCallable responseSource = new EmailVerifyResultCallable<>(call);
				// Unlike the reset step, the result passes through
				// MediaUtils.mapWithErrorHandling, with an EmailChangeConsumer built on the
				// accountApi object, before ChangeEmailResultHandler receives it.
				io.reactivex.disposables.Disposable disposable = fk.a_2.h(app.media2.MediaUtils.mapWithErrorHandling(new io.reactivex.internal.operators.single.SingleFromCallable<>(responseSource).onErrorReturnItem(new Either.Left<>(new Failure.UnknownFailure<>()))
						.subscribeOn(io.reactivex.schedulers.Schedulers.io()), new EmailChangeConsumer(repository)), null, new ChangeEmailResultHandler(viewModel), 1);
				viewModel.disposables.add(disposable);
				return;
			}
        }
    }

	public SettingsClickListener(ChangeEmailDialog fragment, int i) {
		this.action = i;
		this.fragment = fragment;
	}
}
