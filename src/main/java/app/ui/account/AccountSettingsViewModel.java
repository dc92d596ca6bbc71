/*
 * Holds the state that the account screens share and starts their network requests. The
 * constructor subscribes to the account service's user-details and remote-message streams, so
 * userDetails follows the service. Each request method wraps a Retrofit call in a Single that runs
 * on the io scheduler. That Single turns an exception from the call into a Left holding
 * Failure.UnknownFailure, and the resulting Either is posted to one result stream, where a Left
 * carries the failure and a Right the success. Several fields are second names for one stream
 * object, so each screen can observe it under its own name, and signInResults merges the login and
 * registration outcomes.
 */
package app.ui.account;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import app.account.AccountViewModel;
import app.account.OnRetryRequested;
import app.account.SignUpResultCallable;
import app.account.UserDetailsCall;
import app.brochure.db.SwitchConsumer;
import app.common.Either;
import app.common.Failure;
import app.di.ServiceLocator;
import app.imaging.CoreUtils;
import app.media2.MediaUtils;
import app.shoppinglist2.BaseViewModel;
import app.shoppinglist2.ObservableState;
import app.shoppinglist2.TrackedLiveData;
import auth.AuthService;
import auth.SessionClearAction;
import app.account.LogoutResultCallable;
import retrofit2.Call;
import com.sydara.sydara.models.RemoteMessage;
import com.sydara.sydara.v2.api.account.AccountError;
import com.sydara.sydara.v2.api.model.user.AuthResult;
import com.sydara.sydara.v2.api.model.user.ChangeNameBody;
import com.sydara.sydara.v2.api.model.user.VerifyPasswordBody;
import com.sydara.sydara.v2.user.UserDetails;
import io.reactivex.disposables.Disposable;


import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;




public final class AccountSettingsViewModel extends BaseViewModel {
    /**
     * Account service. Its api sends the change-name and password-check requests, its userDetails
     * and remoteMessages streams feed the constructor's subscriptions, and accountRepository is
     * built from its api and accountApi.
     */
    public final AccountViewModel accountApi = ServiceLocator.INSTANCE.getSecureStore();
    /**
     * Auth service for the logout and account-deletion requests; the cast throws
     * ClassCastException if the provider's value is of another type. loginRepository names the
     * same object.
     */
    public final AuthService userRepository = (AuthService) ServiceLocator.userStoreProvider.getValue();
    /**
     * UserDetailsHandler writes this through postValue, so updates may come from any thread and
     * observers see the latest one on the main thread; errorEvent is the same object.
     */
    public final MutableLiveData<UserDetails> userDetails = new MutableLiveData<>();
    public final MutableLiveData<RemoteMessage> remoteMessage = new MutableLiveData<>();
    public final TrackedLiveData<Unit> unitEvent = new TrackedLiveData<>();
    public final ObservableState<Either<Unit, Failure<AccountError>>> unitState = new ObservableState<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> unitResult = new TrackedLiveData<>();
    public final ObservableState<Either<AuthResult, Failure<AccountError>>> authState = new ObservableState<>();
    public final TrackedLiveData<Either<UserDetails, Failure<AccountError>>> userDetailsResult = new TrackedLiveData<>();
    public final TrackedLiveData<String> messageEvent = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> deleteResult = new TrackedLiveData<>();
    /**
     * ChangePasswordFragment observes this with PasswordChangeObserver kind 0.
     */
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> changePasswordResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> resetResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> confirmResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> changeNameResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> signUpResult = new TrackedLiveData<>();
    /**
     * Receives verifyPassword's outcome. deleteEvents is the same object, and
     * ChangePasswordFragment observes it with PasswordChangeObserver kind 1, so a check started on
     * either screen reaches the active observers of both.
     */
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> verifyPasswordResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> pushResult = new TrackedLiveData<>();
    /**
     * Receives the outcome of the request made by loadUserDetails.
     */
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> logoutResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> refreshResult = new TrackedLiveData<>();
    public final TrackedLiveData<Unit> refreshEvent = new TrackedLiveData<>();
    public final TrackedLiveData<Unit> clearEvent = new TrackedLiveData<>();
    /** The same service under the name the login screen uses for it. */
    public final AuthService loginRepository = userRepository;
    // The results and events of the account screens, each observed by its own screen.
    public final TrackedLiveData<Either> findAccountResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either> sendEmailResult = new TrackedLiveData<>();
    /**
     * Registration's sign-in outcome; signInResults forwards its values.
     */
    public final ObservableState<Either<AuthResult, Failure<AccountError>>> authResultState = new ObservableState<>();
    public final TrackedLiveData<Either> loadUserDetailsResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> verifyEmailResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> verifyCodeResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> verifyResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> resultLiveData = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> changePhoneResult = new TrackedLiveData<>();
    // The delete dialog's names (DeleteAccountDialog): its observer 1 takes the password check's result,
    // observer 2 the deletion's (ResultForwarder writes resultLiveData).
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> deleteEvents = verifyPasswordResult;
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> validateEvents = resultLiveData;
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> stateResult = new TrackedLiveData<>();
    // The reset-password dialog's name for the reset's result (StateForwarder writes stateResult).
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> resetPasswordEvents = stateResult;
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> voidResult = new TrackedLiveData<>();
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> errorResult = new TrackedLiveData<>();
    // The change-name dialog's name for the name change's result (changeName posts changeNameResult).
    public final TrackedLiveData<Either<Unit, Failure<AccountError>>> changeResult = changeNameResult;
    /**
     * Declared as ObservableState but built as an ObservableEvent; accountState names the same
     * object, and signInResults forwards its values.
     */
    public final ObservableState<Either<AuthResult, Failure<AccountError>>> loginState = new app.shoppinglist2.ObservableEvent<>();
    public final TrackedLiveData<String> usernameResult = new TrackedLiveData<>();
    // The register dialog's streams: the confirmation-code request, the code check, the "next" step.
    public final TrackedLiveData<Either> registerEvents = new TrackedLiveData<>();
    public final TrackedLiveData<Either> registerStatus = new TrackedLiveData<>();
    public final TrackedLiveData<Unit> registerResults = new TrackedLiveData<>();
    // A login's end closes the login dialog once: one opened after a later sign-out does not take it again.
    public final app.shoppinglist2.ObservableEvent<Boolean> successState = new app.shoppinglist2.ObservableEvent<>();
    /** Fired when the login or register dialog closes, whatever the reason. */
    public final base.SingleLiveEvent<Unit> dismissEvents = new base.SingleLiveEvent<>();

    /**
     * Starts two subscriptions. Each is created inside a Function0 handed to addDisposable instead
     * of being subscribed here directly.
     */
    public AccountSettingsViewModel(Application application) {
        super(application);
        // A local class, so invoke can reach this view model through
        // AccountSettingsViewModel.this.
        final class ObserveUserDetails extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                AccountSettingsViewModel viewModel = AccountSettingsViewModel.this;
                // Passes the account service's userDetails stream together with a
                // UserDetailsHandler, which posts each UserDetails it receives to userDetails.
                return fk.a_2.g(viewModel.accountApi.userDetails, null, null, new UserDetailsHandler(viewModel), 3);
            }

            public ObserveUserDetails() {
                super(0);
            }
        }
        addDisposable(new ObserveUserDetails());
        final class ObserveRemoteMessages extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                AccountSettingsViewModel viewModel = AccountSettingsViewModel.this;
                // Each message goes to a SwitchConsumer built on this view model, and errors go to
                // RxJava's missing-error handler. Completion does nothing, and RequestMax asks for
                // an unbounded number of items, so this subscriber never holds the flowable back
                // through backpressure.
                return viewModel.accountApi.remoteMessages.subscribe(new SwitchConsumer(viewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
            }

            public ObserveRemoteMessages() {
                super(0);
            }
        }
        addDisposable(new ObserveRemoteMessages());
    }

    /**
     * Sends the new first and last name and posts the outcome to changeNameResult, also named
     * changeResult. SingleFromCallable runs the callable only when the Single is subscribed, so it
     * runs on an io thread rather than the caller's.
     */
    public final void changeName(String first, String last) {
        AccountViewModel accountViewModel = this.accountApi;
        // The Call is only created here; SignUpResultCallable receives it and is what the Single
        // runs.
        Call call = accountViewModel.api.changeName(new ChangeNameBody(first, last));
        SignUpResultCallable callable = new SignUpResultCallable(call);
        final class ChangeNameHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Either either = (Either) obj;
                // Uses postValue because the handler may run off the main thread; observers
                // receive the value on the main thread.
                AccountSettingsViewModel.this.changeNameResult.postValue(either);
                return Unit.INSTANCE;
            }

            public ChangeNameHandler() {
                super(1);
            }
        }
        // onErrorReturnItem turns an exception from the callable into a Left holding
        // Failure.UnknownFailure, so the handler gets an Either instead of an error.
        // mapWithErrorHandling attaches OnRetryRequested built on the account service.
        Disposable disposable = fk.a_2.h(MediaUtils.mapWithErrorHandling(new io.reactivex.internal.operators.single.SingleFromCallable(callable).onErrorReturnItem(new Either.Left(new Failure.UnknownFailure())).subscribeOn(io.reactivex.schedulers.Schedulers.io()), new OnRetryRequested(accountViewModel)), null, new ChangeNameHandler(), 1);
        this.disposables.add(disposable);
    }

    public final void loadUserDetails() {
        AuthService authService = this.userRepository;
        Call call = authService.api.logout();
        LogoutResultCallable mapper = new LogoutResultCallable(call);
        final class LogoutHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Either either = (Either) obj;
                AccountSettingsViewModel.this.logoutResult.postValue(either);
                return Unit.INSTANCE;
            }

            public LogoutHandler() {
                super(1);
            }
        }
        // Same pipeline as changeName, with SessionClearAction on the auth service in place of the
        // retry hook; trackDisposable keeps the subscription.
        trackDisposable(fk.a_2.h(MediaUtils.mapWithErrorHandling(new io.reactivex.internal.operators.single.SingleFromCallable(mapper).onErrorReturnItem(new Either.Left(new Failure.UnknownFailure())).subscribeOn(io.reactivex.schedulers.Schedulers.io()), new SessionClearAction(authService)), null, new LogoutHandler(), 1));
    }

    /**
     * Asks the account service to check the password and posts the outcome to
     * verifyPasswordResult. There is no mapWithErrorHandling step here, so the handler receives
     * either the callable's Either or the UnknownFailure fallback unchanged.
     */
    public final void verifyPassword(String password) {
        AccountViewModel accountViewModel = this.accountApi;
        // The password goes through CoreUtils.encryptAes before it is put into VerifyPasswordBody.
        Call call = accountViewModel.api.verifyPassword(new VerifyPasswordBody(CoreUtils.encryptAes(password)));
        UserDetailsCall userDetailsCall = new UserDetailsCall(call);
        final class VerifyPasswordHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Either either = (Either) obj;
                AccountSettingsViewModel.this.verifyPasswordResult.postValue(either);
                return Unit.INSTANCE;
            }

            public VerifyPasswordHandler() {
                super(1);
            }
        }
        // An exception becomes a Left holding Failure.UnknownFailure; the delete dialog shows that
        // failure's messageRes under the password field.
        Disposable disposable = fk.a_2.h(new io.reactivex.internal.operators.single.SingleFromCallable(userDetailsCall).onErrorReturnItem(new Either.Left(new Failure.UnknownFailure())).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, new VerifyPasswordHandler(), 1);
        this.disposables.add(disposable);
    }

    /** The user and password requests of the forgot-password screen (ForgotPasswordClickListener). */
    public final app.account.AccountRepository accountRepository = new app.account.AccountRepository(accountApi.api, accountApi.accountApi);

    public final MutableLiveData<UserDetails> getUserDetails() {
        return userDetails;
    }

    // The names the remote-message dialog (app.main.MessageDialogFragment) observes: the login
    // outcome, a finished login (LoginResultHandler), a finished registration, the user details.
    public final ObservableState<Either<AuthResult, Failure<AccountError>>> accountState = loginState;
    public final TrackedLiveData<Unit> loginResult = new TrackedLiveData<>();
    public final TrackedLiveData<Unit> registerResult = registerResults;
    public final MutableLiveData<UserDetails> errorEvent = userDetails;

    /**
     * The sign-in outcome of either dialog, login (loginState) or registration (authResultState),
     * as one stream: the onboarding screen finishes on a success of either (the name it calls).
     */
    public final androidx.lifecycle.MediatorLiveData<Either<AuthResult, Failure<AccountError>>> signInResults = new androidx.lifecycle.MediatorLiveData<>();

    {
        // This initializer block runs after the field initializers written above it, so both
        // sources already exist here. Each source forwards with setValue, so the mediator holds
        // whichever source changed last. The sources are only observed while signInResults itself
        // has an active observer.
        signInResults.addSource(loginState, signInResults::setValue);
        signInResults.addSource(authResultState, signInResults::setValue);
    }

    /**
     * Returns signInResults typed as LiveData, so callers can observe it but cannot set values
     * through this reference.
     */
    public final androidx.lifecycle.LiveData<Either<AuthResult, Failure<AccountError>>> getShowUnsubscribeDialog() {
        return signInResults;
    }
}
