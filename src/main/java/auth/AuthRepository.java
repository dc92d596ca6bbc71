package auth;

import android.webkit.CookieManager;

import app.account.CachedUserDetails;
import app.api.AuthApi;
import app.prefs.AppPreferences;
import app.tasks.BackgroundTask;
import app.update.AndroidConfig;
import app.update.InitOnce;

import com.sydara.sydara.v2.api.model.user.AppConfiguration;
import com.sydara.sydara.v2.api.model.user.AuthResult;

import java.io.IOException;
import java.util.Optional;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import retrofit2.Response;

/**
 * The session of the app: its tokens, where they are stored, and the signals other parts listen
 * to. Without a session the device signs in anonymously, by its anonymous id. Tokens that the
 * server refuses are refreshed once (BackgroundTask, mode 11); when the refresh is refused too,
 * the session is cleared and sessionExpired fires. It is one of the start-up steps (InitOnce);
 * it has nothing to prepare beyond what its constructor does.
 */
public final class AuthRepository extends InitOnce implements SessionTokens {
    public final AuthPrefs authPrefs;
    public final Lazy<AuthApi> authApiLazy;
    public final AndroidConfig appInfo;
    public final AppPreferences generalPrefs;
    public final CookieManager cookieManager;
    public final CachedUserDetails userDetails;

    /** The current tokens; empty without a session. */
    private final BehaviorSubject<Optional<AuthToken>> tokens = BehaviorSubject.create();
    /** How the last stored tokens were got (empty when the session was cleared). */
    public final BehaviorSubject<Optional<AuthTokenType>> authTypeSubject = BehaviorSubject.create();
    /** The app configuration that comes with each new pair of tokens. */
    public final PublishSubject<AppConfiguration> appConfiguration = PublishSubject.create();
    /** Fires after each new pair of tokens is stored. */
    public final PublishSubject<Unit> sessionRefreshedSignal = PublishSubject.create();
    /** Fires when the server refused to refresh the session. */
    public final PublishSubject<Unit> sessionExpired = PublishSubject.create();
    /** Fires when the session ended: expired or logged out. */
    public final PublishSubject<Unit> loggedOutSignal = PublishSubject.create();

    public AuthRepository(AuthPrefs authPrefs, Lazy<AuthApi> authApiLazy, AndroidConfig appInfo, AppPreferences generalPrefs,
                          CookieManager cookieManager, CachedUserDetails userDetails) {
        this.authPrefs = authPrefs;
        this.authApiLazy = authApiLazy;
        this.appInfo = appInfo;
        this.generalPrefs = generalPrefs;
        this.cookieManager = cookieManager;
        this.userDetails = userDetails;
        tokens.onNext(Optional.ofNullable(authPrefs.getToken()));
        sessionExpired.subscribe(loggedOutSignal);
    }

    public final AuthApi getAuthApi() {
        return authApiLazy.getValue();
    }

    /** The stored tokens, or an anonymous token without an access token when there is no session. */
    @Override
    public final AuthToken getToken() {
        Optional<AuthToken> current = tokens.getValue();
        if (current != null && current.isPresent()) {
            return current.get();
        }
        return new AuthToken(null, null, AuthTokenType.ANONYMOUS.grantType);
    }

    /** The current tokens, as a stream (the anonymous stand-in while there is no session). */
    public final Observable<AuthToken> observeTokens() {
        return tokens.map(token -> token.isPresent() ? token.get() : new AuthToken(null, null, AuthTokenType.ANONYMOUS.grantType));
    }

    /** The access token to send, signing in anonymously first when there is none. */
    @Override
    public final synchronized String getAccessToken() throws IOException {
        AuthToken token = getToken();
        if (token.accessToken == null) {
            return authenticate(token).accessToken;
        }
        return token.accessToken;
    }

    /**
     * A new access token for requests that the server refused with initialToken: refreshed once
     * for all callers that hold the same stale token.
     */
    @Override
    public final String refreshAccessToken(AuthToken initialToken) throws Exception {
        return (String) new BackgroundTask(initialToken, this).call();
    }

    /** Signs this device in anonymously and stores the new tokens. */
    public final synchronized AuthResult authenticate(AuthToken token) throws IOException {
        Response<AuthResult> response = AuthApi.AuthApiDefaults.refreshToken$default(getAuthApi(), appInfo.clientId, null,
                AuthTokenType.ANONYMOUS.grantType, generalPrefs.getDeviceId(), null, generalPrefs.getDeviceModel(),
                appInfo.secret, generalPrefs.getAnonymousId2(), 2, null).execute();
        AuthResult result = response.body();
        if (!response.isSuccessful() || result == null) {
            throw new IOException("Anonymous sign-in failed: HTTP " + response.code());
        }
        storeAuthResult(new Pair<>(result, AuthTokenType.ANONYMOUS));
        return result;
    }

    /**
     * Stores new tokens with the way they were got, or clears the session for null. A refresh
     * keeps the kind of session it refreshes.
     */
    public final synchronized void storeAuthResult(Pair<AuthResult, AuthTokenType> authResult) {
        if (authResult == null) {
            authPrefs.setToken(null);
            tokens.onNext(Optional.empty());
            authTypeSubject.onNext(Optional.empty());
            return;
        }
        AuthResult result = authResult.getFirst();
        AuthTokenType type = authResult.getSecond();
        String tokenType = type.grantType;
        if (type == AuthTokenType.REFRESH) {
            AuthToken previous = getToken();
            tokenType = previous.tokenType != null ? previous.tokenType : AuthTokenType.ANONYMOUS.grantType;
        }
        AuthToken token = new AuthToken(result.accessToken, result.refreshToken, tokenType);
        authPrefs.setToken(token);
        tokens.onNext(Optional.of(token));
        authTypeSubject.onNext(Optional.of(type));
        if (result.configuration != null) {
            appConfiguration.onNext(result.configuration);
        }
        sessionRefreshedSignal.onNext(Unit.INSTANCE);
    }

    /** Ends the user's session: tokens and web cookies go, and the next request signs in anonymously. */
    public final void logout() {
        storeAuthResult(null);
        if (cookieManager != null) {
            cookieManager.removeAllCookies(null);
        }
        loggedOutSignal.onNext(Unit.INSTANCE);
    }
}
