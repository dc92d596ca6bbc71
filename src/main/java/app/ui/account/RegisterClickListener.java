/*
 * Handles every click in the registration dialog through one class, choosing the action by caseId.
 * The actions are validating the form and requesting a confirmation code, switching to login,
 * returning from the code step to the form, handling the profile image, and submitting the code to
 * register. The request handlers read values straight from the host fragment's view and wrap each
 * API call in an RxJava Single. That Single runs on the io scheduler, maps errors to
 * Either.Left(UnknownFailure), and its subscription is stored in the view model's disposables.
 * Loading is switched on in the fragment before each request, and results go to forwarder objects
 * bound to the view model.
 */
package app.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.common.Either;
import app.common.Failure;
import app.common.ViewExtensionsKt;
import app.config.ShoppingListConstants;
import q.ActionDispatcher;
import app.dispatch.LambdaDispatcher;
import app.account.EmailVerifyResultCallable;
import auth.AuthService;
import app.account.SignUpResultCallable;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.api.model.user.ConfirmationCodeBody;
import com.sydara.sydara.v2.api.model.user.RegisterBody;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.sydara.sydara.v2.ui.main.account.RegisterData;
import com.google.android.material.textfield.TextInputEditText;



import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;





public final class RegisterClickListener implements View.OnClickListener {

    public final RegisterDialogFragment fragment;
    public final int caseId;

    public RegisterClickListener(RegisterDialogFragment fragment, int i) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 to 3 map to fixed actions; any other caseId, not only 4, submits the
        // confirmation code.
        switch (this.caseId) {
            case 0:
                handleRegisterClick(this.fragment, v);
                break;
            case 1:
                handleLoginClick(this.fragment, v);
                break;
            case 2:
                handleBackToRegisterClick(this.fragment, v);
                break;
            case 3:
                handleProfileImageClick(this.fragment, v);
                break;
            default:
                handleConfirmCodeClick(this.fragment, v);
                break;
        }
    }

    /**
     * Validates the registration fields and, if all are valid,
     * requests a confirmation code for the entered username and email.
     */
    static void handleRegisterClick(RegisterDialogFragment this$0, View view) {
        RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View root = this$0.getView();
        // The email is read as typed, while username, names and password go through
        // getTrimmedText, so surrounding spaces are kept only in the email.
        String email = String.valueOf(((TextInputEditText) (root == null ? null
                : root.findViewById(R.id.et_register_email))).getText());
        root = this$0.getView();
        String username = ViewExtensionsKt.getTrimmedText((EditText) (root == null ? null
                : root.findViewById(R.id.et_register_username)));
        root = this$0.getView();
        String firstName = ViewExtensionsKt.getTrimmedText((EditText) (root == null ? null
                : root.findViewById(R.id.et_register_first_name)));
        root = this$0.getView();
        String lastName = ViewExtensionsKt.getTrimmedText((EditText) (root == null ? null
                : root.findViewById(R.id.et_register_last_name)));
        root = this$0.getView();
        String password = ViewExtensionsKt.getTrimmedText((EditText) (root == null ? null
                : root.findViewById(R.id.et_register_password)));
        // Each check's result is stored before the final test, so several fields can show errors
        // at once instead of stopping at the first failure.
        boolean emailValid = this$0.validateEmailField();
        // The old username error is cleared first so validateRange starts from a clean state.
        this$0.clearUsernameError();
        FieldValidator fieldValidator = FieldValidator.INSTANCE;
        Context context = this$0.requireContext();
        root = this$0.getView();
        String usernameToCheck = ViewExtensionsKt.getTrimmedText((EditText) (root == null ? null
                : root.findViewById(R.id.et_register_username)));
        root = this$0.getView();
        TextView usernameHint = (TextView) (root == null ? null : root.findViewById(R.id.tv_username_hint));
        root = this$0.getView();
        View usernameContainer;
        if (root == null) {
            usernameContainer = null;
        } else {
            usernameContainer = root.findViewById(R.id.username_container);
        }
        Intrinsics.checkNotNullExpressionValue(usernameContainer, "username_container");
        CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) usernameContainer;
        root = this$0.getView();
        View usernameError;
        if (root == null) {
            usernameError = null;
        } else {
            usernameError = root.findViewById(R.id.tv_username_error);
        }
        Intrinsics.checkNotNullExpressionValue(usernameError, "tv_username_error");
        TextView textView = (TextView) usernameError;
        ShoppingListConstants constants = ShoppingListConstants.INSTANCE;
        // validateRange gets the trimmed username, TITLE_LENGTH_RANGE, the empty and length error
        // strings and the hint view; its boolean result becomes usernameValid.
        boolean usernameValid = fieldValidator.validateRange(context, customTextInputLayout, textView, usernameToCheck,
                ShoppingListConstants.TITLE_LENGTH_RANGE, R.string.error_username_empty, R.string.error_username_length,
                usernameHint);
        root = this$0.getView();
        View firstNameContainer;
        if (root == null) {
            firstNameContainer = null;
        } else {
            firstNameContainer = root.findViewById(R.id.first_name_container);
        }
        Intrinsics.checkNotNullExpressionValue(firstNameContainer, "first_name_container");
        CustomTextInputLayout customTextInputLayout2 = (CustomTextInputLayout) firstNameContainer;
        root = this$0.getView();
        View nameError;
        if (root == null) {
            nameError = null;
        } else {
            nameError = root.findViewById(R.id.tv_first_last_name_error);
        }
        Intrinsics.checkNotNullExpressionValue(nameError, "tv_first_last_name_error");
        // First and last name share the tv_first_last_name_error view, so it is hidden before the
        // first-name check to drop any earlier message.
        fieldValidator.hideError(customTextInputLayout2, (TextView) nameError);
        Context firstNameContext = this$0.requireContext();
        root = this$0.getView();
        String firstNameToCheck = ViewExtensionsKt.getTrimmedText((EditText) (root == null ? null
                : root.findViewById(R.id.et_register_first_name)));
        root = this$0.getView();
        View firstNameLayout;
        if (root == null) {
            firstNameLayout = null;
        } else {
            firstNameLayout = root.findViewById(R.id.first_name_container);
        }
        Intrinsics.checkNotNullExpressionValue(firstNameLayout, "first_name_container");
        CustomTextInputLayout customTextInputLayout3 = (CustomTextInputLayout) firstNameLayout;
        root = this$0.getView();
        View firstNameError;
        if (root == null) {
            firstNameError = null;
        } else {
            firstNameError = root.findViewById(R.id.tv_first_last_name_error);
        }
        Intrinsics.checkNotNullExpressionValue(firstNameError, "tv_first_last_name_error");
        boolean namesValid;
        // The last name is checked only when the first name passes; with an invalid first name the
        // shared error view keeps the first-name message and namesValid is false without the last
        // name being looked at.
        if (fieldValidator.validateFirstLastName(firstNameContext, firstNameToCheck, customTextInputLayout3,
                (TextView) firstNameError)) {
            root = this$0.getView();
            View lastNameContainer;
            if (root == null) {
                lastNameContainer = null;
            } else {
                lastNameContainer = root.findViewById(R.id.last_name_container);
            }
            Intrinsics.checkNotNullExpressionValue(lastNameContainer, "last_name_container");
            CustomTextInputLayout customTextInputLayout4 = (CustomTextInputLayout) lastNameContainer;
            root = this$0.getView();
            View lastNameHideError;
            if (root == null) {
                lastNameHideError = null;
            } else {
                lastNameHideError = root.findViewById(R.id.tv_first_last_name_error);
            }
            Intrinsics.checkNotNullExpressionValue(lastNameHideError, "tv_first_last_name_error");
            // The shared error is hidden again before the last-name check, so any message shown
            // afterwards belongs to the last name.
            fieldValidator.hideError(customTextInputLayout4, (TextView) lastNameHideError);
            Context lastNameContext = this$0.requireContext();
            root = this$0.getView();
            String lastNameToCheck = ViewExtensionsKt.getTrimmedText((EditText) (root == null ? null
                    : root.findViewById(R.id.et_register_last_name)));
            root = this$0.getView();
            View lastNameLayout;
            if (root == null) {
                lastNameLayout = null;
            } else {
                lastNameLayout = root.findViewById(R.id.last_name_container);
            }
            Intrinsics.checkNotNullExpressionValue(lastNameLayout, "last_name_container");
            CustomTextInputLayout customTextInputLayout5 = (CustomTextInputLayout) lastNameLayout;
            root = this$0.getView();
            View lastNameError;
            if (root == null) {
                lastNameError = null;
            } else {
                lastNameError = root.findViewById(R.id.tv_first_last_name_error);
            }
            Intrinsics.checkNotNullExpressionValue(lastNameError, "tv_first_last_name_error");
            namesValid = fieldValidator.validateFirstLastName(lastNameContext, lastNameToCheck, customTextInputLayout5,
                    (TextView) lastNameError);
        } else {
            namesValid = false;
        }
        // Both password validators run whatever the earlier results were, so their errors appear
        // alongside the others.
        boolean passwordValid = this$0.validatePasswordField();
        boolean passwordFieldsValid = this$0.validatePasswordFields();
        // All five results must be true; for example a form that is valid except for a username
        // outside TITLE_LENGTH_RANGE stops here and sends no request.
        if (emailValid && usernameValid && namesValid && passwordValid && passwordFieldsValid) {
            // Loading state is set before the request is built.
            this$0.setNextLoading(true);
            AccountSettingsViewModel registerViewModel = this$0.getRegisterViewModel();
            Objects.requireNonNull(registerViewModel);
            // RegisterData holds the trimmed password and the other collected values; it travels
            // with the ActionDispatcher below, which receives the code request's result.
            RegisterData data = new RegisterData(firstName, lastName, email, username, password);
            AuthService authService = registerViewModel.userRepository;
            Objects.requireNonNull(authService);
            // Only the username and email come from the form; the other constructor values are
            // passed as given.
            ConfirmationCodeBody body = new ConfirmationCodeBody(username, email, 0, 4, null);
            // The Retrofit Call is only created here; nothing is sent until the call is executed.
            Call apiCall = authService.accountApi.sendConfirmationCode(body);
            EmailVerifyResultCallable mapper = new EmailVerifyResultCallable(apiCall);
            // The call's work happens when the Single is subscribed, on the io scheduler, and any
            // error becomes Either.Left(UnknownFailure) instead of an error signal.
            Single single = new io.reactivex.internal.operators.single.SingleFromCallable(mapper).onErrorReturnItem(new Either.Left(new Failure.UnknownFailure()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            ActionDispatcher dispatcher = new ActionDispatcher(registerViewModel, data);
            // SingleFlatMap passes the mapped result to the ActionDispatcher, and the Single it
            // returns is what ConfirmationCodeResultForwarder receives; the subscription is then
            // kept in the view model's disposables.
            Disposable disposable = fk.a_2.h(new io.reactivex.internal.operators.single.SingleFlatMap(single, dispatcher), null,
                    new ConfirmationCodeResultForwarder(registerViewModel), 1);
            registerViewModel.disposables.add(disposable);
        }
    }

    /**
     * Shows the login dialog unless this dialog was opened from login,
     * then closes this dialog.
     */
    static void handleLoginClick(RegisterDialogFragment this$0, View view) {
        String str;
        RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A login dialog is created only when fromLogin is false; in both cases this dialog is
        // finished afterwards.
        if (!this$0.fromLogin) {
            // The login dialog goes to the parent fragment manager, the one holding this dialog,
            // so it is not a child of the dialog that is finished next.
            FragmentManager parentFragmentManager = this$0.getParentFragmentManager();
            LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_fullscreen", false);
            loginDialogFragment.setArguments(bundle);
            str = "login_dialog_fragment";
            loginDialogFragment.show(parentFragmentManager, str);
        }
        // Both flags are false here, and this call runs whether or not a login dialog was shown.
        this$0.finishRegistration(false, false);
    }

    /**
     * Cancels the confirmation step and restores the registration form,
     * showing the registration fields and hiding the confirmation-related UI.
     */
    static void handleBackToRegisterClick(Fragment this$0, View view) {
        // The parameter is a plain Fragment because only getView is used; each lookup below throws
        // through checkNotNullExpressionValue if the view or a widget is missing.
        RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View root = this$0.getView();
        View confirmGroup;
        if (root == null) {
            confirmGroup = null;
        } else {
            confirmGroup = root.findViewById(R.id.group_confirm_register);
        }
        Intrinsics.checkNotNullExpressionValue(confirmGroup, "group_confirm_register");
        // Visibility 8 is View.GONE and 0 is View.VISIBLE: the confirm group is removed and the
        // registration group with its password, email and username hints is shown again.
        confirmGroup.setVisibility(8);
        root = this$0.getView();
        View registerGroup;
        if (root == null) {
            registerGroup = null;
        } else {
            registerGroup = root.findViewById(R.id.group_register);
        }
        Intrinsics.checkNotNullExpressionValue(registerGroup, "group_register");
        registerGroup.setVisibility(0);
        root = this$0.getView();
        View passwordHint;
        if (root == null) {
            passwordHint = null;
        } else {
            passwordHint = root.findViewById(R.id.tv_password_hint);
        }
        Intrinsics.checkNotNullExpressionValue(passwordHint, "tv_password_hint");
        passwordHint.setVisibility(0);
        root = this$0.getView();
        View emailHint;
        if (root == null) {
            emailHint = null;
        } else {
            emailHint = root.findViewById(R.id.tv_email_hint);
        }
        Intrinsics.checkNotNullExpressionValue(emailHint, "tv_email_hint");
        emailHint.setVisibility(0);
        root = this$0.getView();
        View usernameHint;
        if (root == null) {
            usernameHint = null;
        } else {
            usernameHint = root.findViewById(R.id.tv_username_hint);
        }
        Intrinsics.checkNotNullExpressionValue(usernameHint, "tv_username_hint");
        usernameHint.setVisibility(0);
        root = this$0.getView();
        View codeError;
        if (root == null) {
            codeError = null;
        } else {
            codeError = root.findViewById(R.id.tv_code_error);
        }
        Intrinsics.checkNotNullExpressionValue(codeError, "tv_code_error");
        // The code error and tv_first_last_name text are hidden so no confirmation-step state
        // stays on the form.
        codeError.setVisibility(8);
        root = this$0.getView();
        View firstLastName;
        if (root == null) {
            firstLastName = null;
        } else {
            firstLastName = root.findViewById(R.id.tv_first_last_name);
        }
        Intrinsics.checkNotNullExpressionValue(firstLastName, "tv_first_last_name");
        firstLastName.setVisibility(8);
        root = this$0.getView();
        ((CustomTextInputLayout) (root == null ? null : root.findViewById(R.id.code_container))).clearError();
        root = this$0.getView();
        ((TextInputEditText) (root == null ? null : root.findViewById(R.id.et_register_code))).setText("");
    }

    /**
     * Without a pending image, starts a request through the upload view model;
     * otherwise uploads the pending profile image.
     */
    static void handleProfileImageClick(RegisterDialogFragment this$0, View view) {
        RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null pendingImage selects the request built from FetchAccountSupplier on the upload
        // view model; a non-null one is uploaded by the fragment itself.
        if (this$0.pendingImage == null) {
            ImageUploadViewModel uploadViewModel = this$0.getUploadViewModel();
            uploadViewModel.enqueue(new FetchAccountSupplier(uploadViewModel));
        } else {
            this$0.uploadProfileImage();
        }
    }

    /**
     * Clears the code error and sends the registration request
     * together with the entered confirmation code.
     */
    static void handleConfirmCodeClick(RegisterDialogFragment this$0, View view) {
        RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View root = this$0.getView();
        View codeContainer;
        if (root == null) {
            codeContainer = null;
        } else {
            codeContainer = root.findViewById(R.id.code_container);
        }
        Intrinsics.checkNotNullExpressionValue(codeContainer, "code_container");
        CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) codeContainer;
        root = this$0.getView();
        View codeErrorView;
        if (root == null) {
            codeErrorView = null;
        } else {
            codeErrorView = root.findViewById(R.id.tv_code_error);
        }
        Intrinsics.checkNotNullExpressionValue(codeErrorView, "tv_code_error");
        View codeError = (TextView) codeErrorView;
        // The previous code error is cleared and its text hidden before the new attempt.
        customTextInputLayout.clearError();
        codeError.setVisibility(8);
        // Loading is turned on before the request is built, so it covers the whole call.
        this$0.setRegisterLoading(true);
        AccountSettingsViewModel registerViewModel = this$0.getRegisterViewModel();
        root = this$0.getView();
        // Values are read again from the form: names and username trimmed as in
        // handleRegisterClick, but email, password, confirmation and code untrimmed; for example a
        // code typed as "1234 " is sent with its trailing space.
        String firstName = ViewExtensionsKt.getTrimmedText((EditText) (root == null ? null
                : root.findViewById(R.id.et_register_first_name)));
        root = this$0.getView();
        String lastName = ViewExtensionsKt.getTrimmedText((EditText) (root == null ? null
                : root.findViewById(R.id.et_register_last_name)));
        root = this$0.getView();
        String email = String.valueOf(((TextInputEditText) (root == null ? null
                : root.findViewById(R.id.et_register_email))).getText());
        root = this$0.getView();
        String username = ViewExtensionsKt.getTrimmedText((EditText) (root == null ? null
                : root.findViewById(R.id.et_register_username)));
        root = this$0.getView();
        String password = String.valueOf(((TextInputEditText) (root == null ? null
                : root.findViewById(R.id.et_register_password))).getText());
        root = this$0.getView();
        String confirmPassword = String.valueOf(((TextInputEditText) (root == null ? null
                : root.findViewById(R.id.et_register_confirm_password))).getText());
        root = this$0.getView();
        String code = String.valueOf(((TextInputEditText) (root == null ? null
                : root.findViewById(R.id.et_register_code))).getText());
        Objects.requireNonNull(registerViewModel);
        AuthService authService = registerViewModel.userRepository;
        Objects.requireNonNull(authService);
        // The body carries every form value plus the code; the other constructor values are passed
        // as given.
        RegisterBody body = new RegisterBody(firstName, lastName, email, username, password, confirmPassword, 0, code, 64, null);
        Call apiCall = authService.accountApi.register(body);
        SignUpResultCallable mapper = new SignUpResultCallable(apiCall);
        Single single = new io.reactivex.internal.operators.single.SingleFromCallable(mapper).onErrorReturnItem(new Either.Left(new Failure.UnknownFailure()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // LambdaDispatcher gets the view model, username and password and turns the sign-up result
        // into a Maybe, which may complete without a value.
        LambdaDispatcher dispatcher = new LambdaDispatcher(registerViewModel, username, password);
        AuthResultForwarder forwarder = new AuthResultForwarder(registerViewModel);
        int bufferSize = io.reactivex.Flowable.bufferSize();
        // With ON_ERROR_MISSING, an error reaching this observer goes to the global RxJava error
        // handler, and EMPTY_ACTION makes an empty completion do nothing; only success values
        // reach AuthResultForwarder.
        Consumer onErrorHandler = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        Action onCompleteAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        Consumer onSuccess = forwarder::invoke;
        Consumer onError = onErrorHandler;
        Action onComplete = onCompleteAction;
        Objects.requireNonNull(onSuccess, "onSuccess is null");
        Objects.requireNonNull(onError, "onError is null");
        Objects.requireNonNull(onComplete, "onComplete is null");
        MaybeCallbackObserver observer = new MaybeCallbackObserver(onSuccess, onError, onComplete);
        // A NullPointerException from subscribing is rethrown as is, fatal errors escape through
        // throwIfFatal, and any other Throwable is wrapped in a NullPointerException that keeps
        // the original as its cause.
        try {
            new io.reactivex.internal.operators.single.SingleFlatMapMaybe<>(single, dispatcher).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable throwable) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(throwable);
            throw nullPointerException;
        }
        // MaybeCallbackObserver is itself a Disposable, so the observer goes straight into the
        // view model's disposables with the other subscriptions.
        registerViewModel.disposables.add(observer);
    }
}
