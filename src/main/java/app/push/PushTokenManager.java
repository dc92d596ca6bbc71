/*
 * Keeps the device's push token registered with the backend. The constructor first retries any
 * token PushTokenPrefs still holds as unsent. It then subscribes to AuthRepository's
 * session-refresh signal. Each signal that arrives while no unsent token is stored moves to an io
 * thread, is mapped through SharedFunction.FCM_TOKEN to a token string, and is passed to
 * registerToken. registerToken fetches user details, runs ActionDispatcher with them and the
 * token, then runs DeferredTask, and it always finishes by completing.
 */
package app.push;

import java.util.Objects;

import app.identity.IdentityApi;
import app.brochure.db.SharedFunction;
import app.chat2.ActionConsumer;
import app.chat4.ChatUserInfoTask;
import q.ActionDispatcher;
import app.friends.DeferredTask;
import app.prefs.AppPreferences;

import auth.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenManager {
    public final AppPreferences generalPrefs;
    public final IdentityApi pushApi;
    public final ChatUserInfoTask chatUserInfoInteractor;
    public final PushTokenPrefs pushTokenPrefs;

    public PushTokenManager(AppPreferences appPreferences, IdentityApi pushTokenApi, ChatUserInfoTask chatUserInfoTask, PushTokenPrefs pushTokenPrefs, AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(appPreferences, "generalPrefs");
        Intrinsics.checkNotNullParameter(pushTokenApi, "pushApi");
        Intrinsics.checkNotNullParameter(chatUserInfoTask, "chatUserInfoInteractor");
        Intrinsics.checkNotNullParameter(pushTokenPrefs, "pushTokenPrefs");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.generalPrefs = appPreferences;
        this.pushApi = pushTokenApi;
        this.chatUserInfoInteractor = chatUserInfoTask;
        this.pushTokenPrefs = pushTokenPrefs;

        // Retry a token that was left unsent earlier
        String token = (String) pushTokenPrefs.unsentToken.getValue(pushTokenPrefs, PushTokenPrefs.delegates[0]);
        // Only null skips this retry, while PendingTokenFilter also treats an empty token as none
        // pending. registerToken's onErrorComplete means the retry never ends in an error.
        if (token != null) {
            fk.a_2.f(registerToken(token).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, NoOpAction.INSTANCE, 1);
        }

        PendingTokenFilter filter = new PendingTokenFilter(this, 0);
        io.reactivex.subjects.PublishSubject sessionSignal = authRepository.sessionRefreshedSignal;
        Objects.requireNonNull(sessionSignal);

        // Drops session signals that arrive while an unsent token is still stored.
        io.reactivex.internal.operators.observable.ObservableFilter filtered = new io.reactivex.internal.operators.observable.ObservableFilter<>(sessionSignal, filter);
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        // Flowable.bufferSize() sets the queue capacity of the observeOn step below.
        int bufferSize = io.reactivex.Flowable.bufferSize();
        Objects.requireNonNull(scheduler, "scheduler is null");
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");

        // From here the token lookup and the registration run on an io thread.
        io.reactivex.internal.operators.observable.ObservableObserveOn observedOn = new io.reactivex.internal.operators.observable.ObservableObserveOn<>(filtered, scheduler, false, bufferSize);
        SharedFunction fcmToken = SharedFunction.FCM_TOKEN;

        // apply in PendingTokenFilter casts each mapped value to String, so FCM_TOKEN must produce
        // strings.
        io.reactivex.internal.operators.observable.ObservableMap tokens = new io.reactivex.internal.operators.observable.ObservableMap<>(observedOn, fcmToken);
        PendingTokenFilter filter2 = new PendingTokenFilter(this, 1);

        // Because of onErrorComplete, the first error ends the whole chain quietly, and later
        // session signals are no longer handled. The returned Disposable is not kept.
        new io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable<>(tokens, filter2, false).onErrorComplete().subscribe();
    }

    public final io.reactivex.Completable registerToken(String pushTokenId) {
        ChatUserInfoTask interactor = chatUserInfoInteractor;
        Objects.requireNonNull(interactor);

        // The user-details fetch comes first; its result is handed, together with the token, to
        // ActionDispatcher as the mapper of the flatMap.
        io.reactivex.Single userDetailsSingle = interactor.userDetailsInteractor.fetchUserDetails();

        ActionDispatcher prefs = new ActionDispatcher(interactor, pushTokenId);
        io.reactivex.internal.operators.single.SingleFlatMapCompletable flatMapped = new io.reactivex.internal.operators.single.SingleFlatMapCompletable(userDetailsSingle, prefs);
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        io.reactivex.internal.operators.completable.CompletableObserveOn observedOn = new io.reactivex.internal.operators.completable.CompletableObserveOn(flatMapped, scheduler);

        // DeferredTask runs only after the flatMapped part completes without error, as the action
        // of CompletableFromAction.
        DeferredTask chatUserInfo = new DeferredTask(this, pushTokenId);
        io.reactivex.internal.operators.completable.CompletableFromAction deferred = new io.reactivex.internal.operators.completable.CompletableFromAction(chatUserInfo);

        // ActionConsumer sees any error together with the token; onErrorComplete then turns the
        // failure into completion, so callers never receive an error.
        return new io.reactivex.internal.operators.completable.CompletableAndThenCompletable(observedOn, deferred).doOnError(new ActionConsumer(this, pushTokenId)).onErrorComplete();
    }
}
