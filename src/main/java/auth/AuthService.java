package auth;

import app.account.SignInResultCallable;
import app.api.AuthApi;
import app.common.Either;
import app.common.Failure;
import app.identity.IdentityApi;
import app.prefs.AppPreferences;
import app.update.AndroidConfig;

import com.sydara.sydara.v2.api.model.user.AuthResult;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

/**
 * The user's account against the backend: sign-in with user name and password (the "password" grant of the
 * token endpoint), sign-out and account deletion through {@link #api}, registration through {@link #accountApi}.
 * The tokens of a sign-in go to the {@link AuthRepository}; leaving the account clears them there, so the next
 * request signs the device in anonymously again.
 */
public final class AuthService {
    public final AndroidConfig settings;
    public final AppPreferences preferences;
    public final IdentityApi accountApi;
    public final AuthApi api;
    public final AuthRepository authRepository;

    public AuthService(AndroidConfig settings, AppPreferences preferences, IdentityApi accountApi, AuthApi api,
                       AuthRepository authRepository) {
        this.settings = settings;
        this.preferences = preferences;
        this.accountApi = accountApi;
        this.api = api;
        this.authRepository = authRepository;
    }

    /**
     * Signs in with the user's name and password. Every outcome comes as an Either (a failed request is a Left,
     * never an error of the Single); a Right's tokens are stored as a password session and the user's details
     * fetched before it is handed on, so the screens that a sign-in opens (the register dialog's welcome) read them.
     */
    public final Single<Either> login(String username, String password) {
        SignInResultCallable callable = new SignInResultCallable(api.login(settings.clientId,
                AuthApi.AuthApiDefaults.DEFAULT_SCOPE, AuthTokenType.PASSWORD.grantType, preferences.getDeviceId(),
                username, password, preferences.getDeviceModel(), settings.secret));
        Single<Either> single = new SingleFromCallable<Either>(callable);
        return single.onErrorReturnItem(new Either.Left(new Failure.UnknownFailure()))
                .doOnSuccess(result -> {
                    if (result instanceof Either.Right && ((Either.Right) result).getValue() instanceof AuthResult) {
                        authRepository.storeAuthResult(new Pair<>((AuthResult) ((Either.Right) result).getValue(),
                                AuthTokenType.PASSWORD));
                        app.di.ServiceLocator.INSTANCE.getSecureStore().repository.refresh().onErrorComplete().blockingAwait();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /** Drops the user's session (tokens and cookies); the device goes back to an anonymous session. */
    public final void clearSession() {
        authRepository.logout();
    }
}
