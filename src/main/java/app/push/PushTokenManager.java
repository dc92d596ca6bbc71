package app.push;

import java.util.Objects;

import app.api.PushTokenApi;
import app.brochure.db.SharedFunction;
import app.chat2.ActionConsumer;
import app.chat4.ChatUserInfoTask;
import app.dispatch.ActionDispatcher;
import app.friends.DeferredTask;
import app.prefs.AppPreferences;

import auth.AuthRepository;

import tf.Intrinsics;

/**
 * Registers push tokens with the backend. A token not yet sent is kept in PushTokenPrefs so it can
 * be retried later.
 */
public final class PushTokenManager {
    public final AppPreferences generalPrefs;
    public final PushTokenApi pushApi;
    public final ChatUserInfoTask chatUserInfoInteractor;
    public final PushTokenPrefs pushTokenPrefs;

    /**
     * All five dependencies are required. authRepository is used only for its session signal and
     * is not kept.
     */
    public PushTokenManager(AppPreferences appPreferences, PushTokenApi pushTokenApi, ChatUserInfoTask chatUserInfoTask, PushTokenPrefs pushTokenPrefs, AuthRepository authRepository) {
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
        // Only null skips the retry. An empty stored token is still sent here, whereas
        // PendingTokenFilter treats empty as no token.
        if (token != null) {
            fk.a_2.f(registerToken(token).h(gk.a_2.c), null, NoOpAction.INSTANCE, 1);
        }

        PendingTokenFilter filter = new PendingTokenFilter(this, 0);
        hk.b_2 sessionSignal = authRepository.sessionRefreshedSignal;
        Objects.requireNonNull(sessionSignal);

        wj.e_2 filtered = new wj.e_2<>(sessionSignal, filter);
        jj.q_2 scheduler = gk.a_2.c;
        int bufferSize = jj.g_2.n;
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Validates bufferSize before it is passed to wj.h_2.
        pj.b_2.a(bufferSize, "bufferSize");

        wj.h_2 observedOn = new wj.h_2<>(filtered, scheduler, false, bufferSize);
        SharedFunction fcmToken = SharedFunction.FCM_TOKEN;

        wj.g_2 tokens = new wj.g_2<>(observedOn, fcmToken);
        PendingTokenFilter filter2 = new PendingTokenFilter(this, 1);

        // This chain and the retry above are set up from the constructor, so every
        // PushTokenManager instance wires them once at creation.
        new wj.f_2<>(tokens, filter2, false).e().f();
    }

    /**
     * Fetches user details, then combines them with pushTokenId through ActionDispatcher on
     * gk.a_2.c. DeferredTask and ActionConsumer also receive the same token.
     */
    public final jj.b_2 registerToken(String pushTokenId) {
        ChatUserInfoTask interactor = chatUserInfoInteractor;
        Objects.requireNonNull(interactor);

        jj.r_2 userDetailsSingle = interactor.userDetailsInteractor.fetchUserDetails();

        ActionDispatcher prefs = new ActionDispatcher(interactor, pushTokenId);
        xj.g_2 flatMapped = new xj.g_2<>(userDetailsSingle, prefs);
        jj.q_2 scheduler = gk.a_2.c;
        Objects.requireNonNull(scheduler, "scheduler is null");
        sj.g_2 observedOn = new sj.g_2(flatMapped, scheduler);

        DeferredTask chatUserInfo = new DeferredTask(this, pushTokenId);
        sj.e_2 deferred = new sj.e_2(chatUserInfo);

        return new sj.a_2(observedOn, deferred).e().d(new ActionConsumer(this, pushTokenId));
    }
}
