/*
 * Handles the observed events of a multi-step registration in RegisterDialogFragment. observerType
 * picks one of seven handlers in onChanged, and each expects its own payload type. Submit (0) and
 * code confirmation (1) show a Failure's message under the matching field, and a successful submit
 * moves on to the confirmation step. Type 4 opens a login dialog on failure or turns the form into
 * a welcome screen on success. Type 5 fills the name fields, 2 sets the username, 3 presses the
 * next button, and any other type refreshes the user, opens the account info tab and closes the
 * dialog.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.api.account.AccountError;
import com.sydara.sydara.v2.api.model.user.AuthResult;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import account.AccountTab;

import app.common.ContextUtilsKt;
import app.common.Either;
import app.common.Failure;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationObserver implements Observer {
    // Selects which registration event this observer handles
    public final int observerType;
    /**
     * Dialog whose views and view models every handler reads; views are looked up again on each
     * call.
     */
    public final RegisterDialogFragment fragment;

    @Override
    public final void onChanged(Object p0) {
        // Fallback for the welcome title when no user name is available.
        String str = "";
        // Set by case 0 to either the email or the username error view, depending on the failure.
        View errorView = null;
        RegisterDialogFragment registerDialogFragment = this.fragment;
        // GONE by default; case 4 switches it to VISIBLE for the change-picture link when there is
        // no pending image.
        int i2 = 8;
        switch (observerType) {
            case 0:
                Either either = (Either) p0;
                Intrinsics.checkNotNullParameter(registerDialogFragment, "this$0");
                // Loading stops before branching, so both outcomes end it.
                registerDialogFragment.setRegisterLoading(false);
                if (either instanceof Either.Left) {
                    // An existing email is reported under the email field. Any other account error
                    // falls back to the username field, and in both cases the field's hint is
                    // hidden so that the error view is shown in its place.
                    if (((Failure) ((Either.Left) either).getError()).getError() == AccountError.EMAIL_EXISTS) {
                        View view18 = registerDialogFragment.getView();
                        if (view18 == null) {
                            view18 = null;
                        } else {
                            view18 = view18.findViewById(R.id.email_container);
                        }
                        Intrinsics.checkNotNullExpressionValue(view18, "email_container");
                        ((CustomTextInputLayout) view18).setError("");
                        View view20 = registerDialogFragment.getView();
                        if (view20 == null) {
                            view20 = null;
                        } else {
                            view20 = view20.findViewById(R.id.tv_email_hint);
                        }
                        Intrinsics.checkNotNullExpressionValue(view20, "tv_email_hint");
                        view20.setVisibility(8);
                        View view21 = registerDialogFragment.getView();
                        if (view21 == null) {
                            view21 = null;
                        } else {
                            view21 = view21.findViewById(R.id.tv_email_error);
                        }
                        Intrinsics.checkNotNullExpressionValue(view21, "tv_email_error");
                        view21.setVisibility(0);
                        View view22 = registerDialogFragment.getView();
                        if (view22 != null) {
                            errorView = view22.findViewById(R.id.tv_email_error);
                        }
                    } else {
                        View view23 = registerDialogFragment.getView();
                        if (view23 == null) {
                            view23 = null;
                        } else {
                            view23 = view23.findViewById(R.id.username_container);
                        }
                        Intrinsics.checkNotNullExpressionValue(view23, "username_container");
                        ((CustomTextInputLayout) view23).setError("");
                        View view24 = registerDialogFragment.getView();
                        if (view24 == null) {
                            view24 = null;
                        } else {
                            view24 = view24.findViewById(R.id.tv_username_hint);
                        }
                        Intrinsics.checkNotNullExpressionValue(view24, "tv_username_hint");
                        view24.setVisibility(8);
                        View view25 = registerDialogFragment.getView();
                        if (view25 == null) {
                            view25 = null;
                        } else {
                            view25 = view25.findViewById(R.id.tv_username_error);
                        }
                        Intrinsics.checkNotNullExpressionValue(view25, "tv_username_error");
                        view25.setVisibility(0);
                        View view26 = registerDialogFragment.getView();
                        if (view26 != null) {
                            errorView = view26.findViewById(R.id.tv_username_error);
                        }
                    }
                    // Both branches have assigned errorView. The failure's message resource is
                    // passed through K, and the result becomes the error text.
                    TextView textView = (TextView) errorView;
                    Intrinsics.checkNotNullExpressionValue(either, "result");
                    textView.setText(registerDialogFragment.K(((Failure) ((Either.Left) either).getError()).getMessageRes()));
                    return;
                } else if (either instanceof Either.Right) {
                    // Success moves the dialog on to entering the confirmation code.
                    registerDialogFragment.showConfirmRegisterStep();
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            // Code confirmation result. Only Left is handled, and confirm loading stops only on
            // that path; a Right payload does nothing here.
            case 1:
                Either either2 = (Either) p0;
                Intrinsics.checkNotNullParameter(registerDialogFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(either2, "result");
                if (either2 instanceof Either.Left) {
                    Failure failure = (Failure) ((Either.Left) either2).getError();
                    registerDialogFragment.setConfirmLoading(false);
                    View view = registerDialogFragment.getView();
                    if (view == null) {
                        view = null;
                    } else {
                        view = view.findViewById(R.id.code_container);
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "code_container");
                    ((CustomTextInputLayout) view).setError("");
                    View view2 = registerDialogFragment.getView();
                    if (view2 == null) {
                        view2 = null;
                    } else {
                        view2 = view2.findViewById(R.id.tv_code_error);
                    }
                    Intrinsics.checkNotNullExpressionValue(view2, "tv_code_error");
                    // Marks the code field with an empty error and shows the message in
                    // tv_code_error.
                    view2.setVisibility(0);
                    View view3 = registerDialogFragment.getView();
                    View codeErrorView = null;
                    if (view3 != null) {
                        codeErrorView = view3.findViewById(R.id.tv_code_error);
                    }
                    ((TextView) codeErrorView).setText(registerDialogFragment.K(failure.getMessageRes()));
                    return;
                }
                return;
            // A String payload is written into the username field after its error is cleared, so
            // no old error stays next to the new text.
            case 2:
                String str2 = (String) p0;
                Intrinsics.checkNotNullParameter(registerDialogFragment, "this$0");
                registerDialogFragment.clearUsernameError();
                View view4 = registerDialogFragment.getView();
                View usernameView = null;
                if (view4 != null) {
                    usernameView = view4.findViewById(R.id.et_register_username);
                }
                ((TextInputEditText) usernameView).setText(str2);
                return;
            // A Unit signal; callOnClick on btn_next runs the same click handling as a user tap.
            case 3:
                Unit unit = (Unit) p0;
                Intrinsics.checkNotNullParameter(registerDialogFragment, "this$0");
                View view27 = registerDialogFragment.getView();
                View nextButton = null;
                if (view27 != null) {
                    nextButton = view27.findViewById(R.id.btn_next);
                }
                ((MaterialButton) nextButton).callOnClick();
                return;
            // Final registration result. Confirm loading stops before branching.
            case 4:
                Either either3 = (Either) p0;
                Intrinsics.checkNotNullParameter(registerDialogFragment, "this$0");
                registerDialogFragment.setConfirmLoading(false);
                Intrinsics.checkNotNullExpressionValue(either3, "it");
                if (either3 instanceof Either.Left) {
                    Failure failure2 = (Failure) ((Either.Left) either3).getError();
                    FragmentManager fragmentManager = registerDialogFragment.B();
                    // The tag check keeps a second login dialog from stacking if a failure arrives
                    // while one is already showing. The dialog receives is_fullscreen as false in
                    // its arguments.
                    if (fragmentManager.findFragmentByTag("registration error") == null) {
                        LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_fullscreen", false);
                        loginDialogFragment.setArguments(bundle);
                        loginDialogFragment.show(fragmentManager, "registration error");
                        return;
                    }
                    return;
                } else if (either3 instanceof Either.Right) {
                    AuthResult authResult = (AuthResult) ((Either.Right) either3).getValue();
                    View view28 = registerDialogFragment.getView();
                    TextInputEditText textInputEditText = (TextInputEditText) (view28 == null ? null
                            : view28.findViewById(R.id.et_register_code));
                    // The code field may be missing, so the keyboard is hidden only when it is
                    // found.
                    if (textInputEditText != null) {
                        ContextUtilsKt.hideKeyboard(textInputEditText);
                    }
                    View view29 = registerDialogFragment.getView();
                    if (view29 == null) {
                        view29 = null;
                    } else {
                        view29 = view29.findViewById(R.id.group_confirm_register);
                    }
                    Intrinsics.checkNotNullExpressionValue(view29, "group_confirm_register");
                    // Replaces the confirmation group with the welcome group, then hides the
                    // password, email and username hints.
                    view29.setVisibility(8);
                    View view30 = registerDialogFragment.getView();
                    if (view30 == null) {
                        view30 = null;
                    } else {
                        view30 = view30.findViewById(R.id.group_welcome);
                    }
                    Intrinsics.checkNotNullExpressionValue(view30, "group_welcome");
                    view30.setVisibility(0);
                    View view31 = registerDialogFragment.getView();
                    if (view31 == null) {
                        view31 = null;
                    } else {
                        view31 = view31.findViewById(R.id.tv_password_hint);
                    }
                    Intrinsics.checkNotNullExpressionValue(view31, "tv_password_hint");
                    view31.setVisibility(8);
                    View view32 = registerDialogFragment.getView();
                    if (view32 == null) {
                        view32 = null;
                    } else {
                        view32 = view32.findViewById(R.id.tv_email_hint);
                    }
                    Intrinsics.checkNotNullExpressionValue(view32, "tv_email_hint");
                    view32.setVisibility(8);
                    View view33 = registerDialogFragment.getView();
                    if (view33 == null) {
                        view33 = null;
                    } else {
                        view33 = view33.findViewById(R.id.tv_username_hint);
                    }
                    Intrinsics.checkNotNullExpressionValue(view33, "tv_username_hint");
                    view33.setVisibility(8);
                    View view34 = registerDialogFragment.getView();
                    // The title formats account_welcome with the user's name, or with the empty
                    // fallback when the user details or the name are null.
                    TextView titleView = (TextView) (view34 == null ? null : view34.findViewById(R.id.tv_title));
                    Object[] objArr = new Object[1];
                    UserDetails value = registerDialogFragment.getRegisterViewModel().getUserDetails().getValue();
                    if (value != null) {
                        String name = value.getName();
                        if (name != null) {
                            str = name;
                        }
                    }
                    objArr[0] = str;
                    titleView.setText(registerDialogFragment.getString(R.string.account_welcome, objArr));
                    View changePictureView = null;
                    View view35 = registerDialogFragment.getView();
                    if (view35 != null) {
                        changePictureView = view35.findViewById(R.id.tv_change_picture);
                    }
                    Intrinsics.checkNotNullExpressionValue(changePictureView, "tv_change_picture");
                    // The change-picture link is shown only when pendingImage is null; otherwise
                    // it stays GONE.
                    if (registerDialogFragment.pendingImage == null) {
                        i2 = 0;
                    }
                    changePictureView.setVisibility(i2);
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            // Copies the first name and the surname from the UserDetails payload into the form's
            // name fields.
            case 5:
                UserDetails userDetails = (UserDetails) p0;
                Intrinsics.checkNotNullParameter(registerDialogFragment, "this$0");
                View view36 = registerDialogFragment.getView();
                if (view36 == null) {
                    view36 = null;
                } else {
                    view36 = view36.findViewById(R.id.et_register_first_name);
                }
                ((TextInputEditText) view36).setText(userDetails.getName());
                View view37 = registerDialogFragment.getView();
                View lastNameView = null;
                if (view37 != null) {
                    lastNameView = view37.findViewById(R.id.et_register_last_name);
                }
                ((TextInputEditText) lastNameView).setText(userDetails.getSurname());
                return;
            // Any other type is a completion signal. It refreshes the user data with false and
            // stops the ready loading before it navigates away.
            default:
                Unit unit2 = (Unit) p0;
                Intrinsics.checkNotNullParameter(registerDialogFragment, "this$0");
                registerDialogFragment.getUserViewModel().refresh(false);
                registerDialogFragment.setReadyLoading(false);
                FragmentActivity activity = registerDialogFragment.n();
                MainActivity mainActivity = null;
                // Account details open only when the host activity is a MainActivity. With any
                // other host the dialog still closes.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.openAccountDetails(AccountTab.INFO);
                }
                registerDialogFragment.dismiss();
                return;
        }
    }

    /**
     * i picks the handler in onChanged. The switch has only a default branch, so the fragment is
     * stored the same way for every value.
     */
    public RegistrationObserver(RegisterDialogFragment registerDialogFragment, int i) {
        this.observerType = i;
        switch (i) {
            default:
                this.fragment = registerDialogFragment;
                return;
        }
    }
}
