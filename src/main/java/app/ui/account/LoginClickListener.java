/*
 * Handles the login dialog's three buttons by action number: 0 checks the fields and starts a
 * login, 1 opens the forgot-password dialog, and any other value opens the register dialog. The
 * login path first clears old error states, then reads the trimmed username and the raw password.
 * It then either shows the progress bar and subscribes to loginRepository.login, or marks the
 * empty fields. The resulting disposable is added to the view model's disposables.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import app.common.ViewExtensionsKt;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Every value other than 0 and 1 takes the register branch.
     */
    public final int action;
    public final LoginDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        LoginDialogFragment loginFragment;
        switch (this.action) {
            case 0: {
                loginFragment = this.fragment;
                LoginDialogFragment.Companion companion = LoginDialogFragment.Companion;
                // Every lookup goes through the fragment's T view, and the results are used
                // without a null check, so T must be set when a click arrives.
                View view2 = loginFragment.T;
                int fieldsFilled = 0;
                ((CustomTextInputLayout) (view2 == null ? null : view2.findViewById(R.id.username_container))).clearError();
                View view3 = loginFragment.T;
                ((CustomTextInputLayout) (view3 == null ? null : view3.findViewById(R.id.password_container))).clearError();
                View view4 = loginFragment.T;
                View view5;
                if (view4 == null) {
                    view5 = null;
                } else {
                    view5 = view4.findViewById(R.id.tv_error_message_email);
                }
                // Hides the shared message (8 is GONE) so a message from an earlier attempt does
                // not linger.
                view5.setVisibility(8);
                View view6 = loginFragment.T;
                // The username is trimmed but the password is not, so a username of spaces counts
                // as empty while a password of spaces counts as filled.
                String username = ViewExtensionsKt.getTrimmedText((EditText) (view6 == null ? null : view6.findViewById(R.id.et_login_username)));
                View view7 = loginFragment.T;
                String password = String.valueOf(((TextInputEditText) (view7 == null ? null : view7.findViewById(R.id.et_login_password))).getText());
                if ((username.length() > 0 ? 1 : 0) != 0) {
                    if ((password.length() > 0 ? 1 : 0) != 0) {
                        fieldsFilled = 1;
                    }
                }
                if (fieldsFilled != 0) {
                    View view8 = loginFragment.T;
                    View view9;
                    if (view8 == null) {
                        view9 = null;
                    } else {
                        view9 = view8.findViewById(R.id.pb_login);
                    }
                    // Visibility 0 shows the progress bar and 8 removes the login button, so no
                    // second login can be started from that button while this one runs.
                    view9.setVisibility(0);
                    View view10 = loginFragment.T;
                    View view11;
                    if (view10 == null) {
                        view11 = null;
                    } else {
                        view11 = view10.findViewById(R.id.btn_login);
                    }
                    view11.setVisibility(8);
                    AccountSettingsViewModel viewModel = loginFragment.getViewModel();
                    io.reactivex.disposables.Disposable disposable = fk.a_2.h(viewModel.loginRepository.login(username, password), null, new LoginResultHandler(viewModel), 1);
                    viewModel.disposables.add(disposable);
                    return;
                } else {
                    // Example: username "   " and password "x" become "" and "x", so only the
                    // username container gets the empty error, and the shared message below still
                    // appears.
                    if ((username.length() == 0 ? 1 : 0) != 0) {
                        View view10 = loginFragment.T;
                        View view11;
                        if (view10 == null) {
                            view11 = null;
                        } else {
                            view11 = view10.findViewById(R.id.username_container);
                        }
                        ((CustomTextInputLayout) view11).setError("");
                    }
                    if ((password.length() == 0 ? 1 : 0) != 0) {
                        View view10 = loginFragment.T;
                        View view11;
                        if (view10 == null) {
                            view11 = null;
                        } else {
                            view11 = view10.findViewById(R.id.password_container);
                        }
                        ((CustomTextInputLayout) view11).setError("");
                    }
                    View view10 = loginFragment.T;
                    View view11;
                    if (view10 == null) {
                        view11 = null;
                    } else {
                        view11 = view10.findViewById(R.id.tv_error_message_email);
                    }
                    // The shared message is shown for any combination of empty fields, with text
                    // from the fields_empty_error string through K.
                    view11.setVisibility(0);
                    View view12 = loginFragment.T;
                    ((TextView) (view12 != null ? view12.findViewById(R.id.tv_error_message_email) : null)).setText(loginFragment.K(R.string.fields_empty_error));
                    return;
                }
            }
            case 1: {
                loginFragment = this.fragment;
                LoginDialogFragment.Companion companion = LoginDialogFragment.Companion;
                // The fragment manager comes from the fragment's B method; the tag names the
                // dialog inside that manager.
                FragmentManager manager = loginFragment.B();
                new ForgotPasswordFragment().show(manager, "forgot_password_dialog_fragment");
                return;
            }
            default: {
                loginFragment = this.fragment;
                LoginDialogFragment.Companion companion = LoginDialogFragment.Companion;
                FragmentManager manager = loginFragment.B();
                RegisterDialogFragment registerDialog = new RegisterDialogFragment();
                Bundle bundle = new Bundle();
                // The bundle marks the register dialog as opened from login and not full screen,
                // with no register data.
                bundle.putBoolean("is_fullscreen", false);
                bundle.putBoolean("from_login", true);
                bundle.putSerializable("register_data", null);
                // The arguments bundle goes to z0 before U0 is called with the manager and the
                // register_dialog_fragment tag.
                registerDialog.z0(bundle);
                registerDialog.U0(manager, "register_dialog_fragment");
                return;
            }
        }
    }

    public LoginClickListener(LoginDialogFragment fragment, int i) {
        action = i;
        this.fragment = fragment;
    }
}
