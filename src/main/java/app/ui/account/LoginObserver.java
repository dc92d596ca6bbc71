/*
 * Handles two result streams of LoginDialogFragment, choosing its branch by the kind tag. Kind 0
 * handles the login result. It first swaps the spinner back to the login button. On failure it
 * then shows the Failure's message under the email field and marks the field matching the
 * AccountError; on success it calls N0. Any other kind handles a result where only success
 * matters: a Right calls N0 and a Left is ignored.
 */
package app.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import app.common.Either;
import app.common.Failure;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.api.account.AccountError;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginObserver implements Observer {
    /**
     * 0 selects the login result; every other value selects the second stream.
     */
    public final int kind;
    public final LoginDialogFragment dialog;

    @Override
    public final void onChanged(Object obj) {
        LoginDialogFragment loginDialogFragment;
        Either either;
        switch (this.kind) {
            case 0:
                loginDialogFragment = this.dialog;
                either = (Either) obj;
                LoginDialogFragment.Companion companion = LoginDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(loginDialogFragment, "this$0");
                View view = loginDialogFragment.getView();
                View progressView = view == null ? null : view.findViewById(R.id.pb_login);
                Intrinsics.checkNotNullExpressionValue(progressView, "pb_login");
                // Restoring the button first means a failed attempt can be retried right away.
                progressView.setVisibility(8);
                View view2 = loginDialogFragment.getView();
                View loginButton = view2 == null ? null : view2.findViewById(R.id.btn_login);
                Intrinsics.checkNotNullExpressionValue(loginButton, "btn_login");
                loginButton.setVisibility(0);
                if (either instanceof Either.Left) {
                    View view3 = loginDialogFragment.getView();
                    View errorView = view3 == null ? null : view3.findViewById(R.id.tv_error_message_email);
                    Intrinsics.checkNotNullExpressionValue(errorView, "tv_error_message_email");
                    errorView.setVisibility(0);
                    View view4 = loginDialogFragment.getView();
                    TextView textView2 = (TextView) (view4 == null ? null : view4.findViewById(R.id.tv_error_message_email));
                    Intrinsics.checkNotNullExpressionValue(either, "result");
                    Either.Left left = (Either.Left) either;
                    textView2.setText(loginDialogFragment.getString(((Failure) left.error).messageRes));
                    // getError is cast to AccountError. A null error gives -1, so no field is
                    // highlighted and only the message is shown.
                    AccountError accountError = (AccountError) ((Failure) left.error).getError();
                    // The generated table maps the enum ordinal to case 1 for the password field
                    // and 2 or 3 for the username field; any other number returns early.
                    int mapping = accountError == null ? -1 : LoginDialogFragment.WhenMappings.$EnumSwitchMapping$0[accountError.ordinal()];
                    CustomTextInputLayout customTextInputLayout;
                    // Only password and username errors highlight an input field.
                    switch (mapping) {
                        case 1: {
                            View root = loginDialogFragment.getView();
                            View container = root == null ? null : root.findViewById(R.id.password_container);
                            Intrinsics.checkNotNullExpressionValue(container, "password_container");
                            customTextInputLayout = (CustomTextInputLayout) container;
                            break;
                        }
                        case 2:
                        case 3: {
                            View root = loginDialogFragment.getView();
                            View container = root == null ? null : root.findViewById(R.id.username_container);
                            Intrinsics.checkNotNullExpressionValue(container, "username_container");
                            customTextInputLayout = (CustomTextInputLayout) container;
                            break;
                        }
                        default:
                            return;
                    }
                    // Only the chosen container gets the empty error; the message text is already
                    // in tv_error_message_email.
                    customTextInputLayout.setError("");
                    return;
                } else if (either instanceof Either.Right) {
                    loginDialogFragment.N0();
                    return;
                } else {
                    // Reached for a null value or an Either that is neither Left nor Right, after
                    // the spinner has already been hidden.
                    throw new NoWhenBranchMatchedException();
                }
            default:
                loginDialogFragment = this.dialog;
                either = (Either) obj;
                LoginDialogFragment.Companion companion2 = LoginDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(loginDialogFragment, "this$0");
                // Throws if the emitted value is null, before the success check.
                Intrinsics.checkNotNullExpressionValue(either, "result");
                if (either instanceof Either.Right) {
                    // The cast checks that the success payload is Unit; the value itself is not
                    // used.
                    Unit unit = (Unit) ((Either.Right) either).value;
                    loginDialogFragment.N0();
                    return;
                }
                // A Left is dropped here, with no message shown.
                return;
        }
    }

    /**
     * Same tag convention as ChangeEmailObserver: the dialog passes 0 or another value to pick the
     * stream.
     */
    public LoginObserver(LoginDialogFragment loginDialogFragment, int i) {
        this.kind = i;
        this.dialog = loginDialogFragment;
    }
}
