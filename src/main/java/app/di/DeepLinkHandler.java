/*
 * Runs app start-up on the calling thread and blocks until it ends, then reports a deep link to a
 * callback. invoke first looks up a dynamic link from the intent and falls back to an empty link
 * info if that fails. If the shared StartupState is already ready, it only resolves the link and
 * reports it with TRUE. Otherwise it configures the observers, hands their start to
 * ObserverCleanup on a background executor, resolves the link, awaits the remote config fetch and
 * resets settings on a first launch. It then marks the state ready and reports with FALSE, while
 * any other exception goes to onFailure.
 */
package app.di;

import android.content.Intent;

import app.common.BackgroundExecutor;

import app.config.AppRemoteConfig;
import app.config.RemoteConfigFetchTask;

import q.ActionDispatcher;

import app.settings2.SettingsStore;

import app.tasks.PushSettingUpdater;
import app.tasks.UserDetailsObserver;

import app.update.DynamicLinkInteractor;
import app.update.InitOnce;

import com.sydara.sydara.v2.alert.media.preference.PushNotificationsSetting;
import com.sydara.sydara.v2.app.DynamicLinkInfo;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeepLinkHandler extends Lambda implements kotlin.jvm.functions.Function0 {
    public final boolean firstLaunch;
    public final Intent intent;
    /**
     * Called after an exception outside the link lookup has been recorded.
     */
    public final Function0<Unit> onFailure;
    /**
     * Receives the resolved link plus TRUE when the state was already ready, or FALSE after a full
     * start-up run.
     */
    public final Function2<DynamicLinkInfo, Boolean, Unit> onResult;
    public final StartupState state;

    public DeepLinkHandler(StartupState startupState, Function2<? super DynamicLinkInfo, ? super Boolean, Unit> onResult, boolean firstLaunch, Function0<Unit> onFailure, Intent intent) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke.
        super(0);
        this.state = startupState;
        this.onResult = (Function2<DynamicLinkInfo, Boolean, Unit>) onResult;
        this.firstLaunch = firstLaunch;
        this.onFailure = onFailure;
        this.intent = intent;
    }

    @Override
    public Object invoke() {
        try {
            // Fallback used when the lookup throws or yields null, so resolveLinkInfo always
            // receives a non-null value.
            DynamicLinkInfo dynamicLinkInfo = new DynamicLinkInfo(null, null, null, null, null, null, null, null, 255);
            StartupState startupState = this.state;
            Intent intent = this.intent;
            // This inner catch swallows lookup failures, so a broken or missing link never reaches
            // onFailure.
            try {
                DynamicLinkInteractor dynamicLinkInteractor = startupState.dynamicLinksInteractor;
                Objects.requireNonNull(dynamicLinkInteractor);
                tf.b_2.h(intent, "intent");
                com.google.android.gms.tasks.Task<com.google.firebase.dynamiclinks.PendingDynamicLinkData> task = dynamicLinkInteractor.dynamicLinks.getDynamicLink(intent);
                tf.b_2.g(task, "dynamicLinks.getDynamicLink(intent)");
                ActionDispatcher dispatcher = new ActionDispatcher(task, dynamicLinkInteractor);
                // blockingGet waits on the Single built around the Firebase task, so this thread
                // stalls until the link lookup finishes.
                DynamicLinkInfo dynamicLinkInfo2 = (DynamicLinkInfo) new io.reactivex.internal.operators.single.SingleCreate<>(dispatcher).blockingGet();
                if (dynamicLinkInfo2 != null) {
                    dynamicLinkInfo = dynamicLinkInfo2;
                }
            } catch (Exception ignored) {
            }
            // ready is only set at the end of a full run, so each later call on the same state
            // skips the setup and reports TRUE.
            if (this.state.ready) {
                this.onResult.invoke((DynamicLinkInfo) this.state.dynamicLinksInteractor.resolveLinkInfo(dynamicLinkInfo).blockingGet(), Boolean.TRUE);
                return Unit.INSTANCE;
            }
            FirebaseCrashlytics errorReporter = FirebaseCrashlytics.getInstance();
            String deviceIdentifier = this.state.generalPrefs.getDeviceId2();
            errorReporter.setCustomKey("deviceIdentifier", deviceIdentifier);
            // configure runs here on each observer before their start is queued below, so every
            // observer in the list is configured before it starts.
            Iterator<InitOnce> it = this.state.observers.iterator();
            while (it.hasNext()) {
                it.next().configure();
            }
            this.state.rateUsInteractor.updateRateUsState();
            // Reflects whether this run is a first launch.
            this.state.appInfo.enabled = this.firstLaunch;
            // The start-up jobs run first: the link waits for the user details that they create.
            BackgroundExecutor.runInBackground(new ObserverCleanup(this.state));
            DynamicLinkInfo resolvedLinkInfo = (DynamicLinkInfo) this.state.dynamicLinksInteractor.resolveLinkInfo(dynamicLinkInfo).blockingGet();
            AppRemoteConfig appRemoteConfig = this.state.remoteConfig;
            boolean fetchOnFirstLaunch = this.firstLaunch;
            io.reactivex.Completable fetch;
            // Nothing to fetch when the remote config is flagged to skip it
            if (appRemoteConfig.initialized) {
                fetch = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
            } else {
                fetch = new io.reactivex.internal.operators.completable.CompletableCreate(new RemoteConfigFetchTask(appRemoteConfig, fetchOnFirstLaunch));
            }
            // Blocks until the fetch completes; a fetch error throws here and ends in onFailure
            // without marking the state ready.
            fetch.blockingAwait();
            // The settings reset runs after the fetch await, so getFirstRunStartPage and
            // getPushNotificationsSetting are read once any fetch has finished.
            if (this.firstLaunch) {
                SettingsStore settingsStore = this.state.settingsRepository;
                Iterator prefIterator = settingsStore.prefsByKey.values().iterator();
                while (prefIterator.hasNext()) {
                    ((SettingsStore.Preference2) prefIterator.next()).refresh();
                }
                Iterator<SettingsStore.Preference2<BrochureOverviewDisplayType>> displayTypeIterator = settingsStore.getBrochureOverviewDisplayTypeBySortOrder().values().iterator();
                while (displayTypeIterator.hasNext()) {
                    displayTypeIterator.next().refresh();
                }
                this.state.settingsRepository.getStartPagePref().setValue(this.state.remoteConfig.getFirstRunStartPage());
                UserDetailsObserver userDetailsObserver = this.state.notificationPreferenceInteractor;
                PushNotificationsSetting pushNotificationsSetting = this.state.remoteConfig.getPushNotificationsSetting();
                Objects.requireNonNull(userDetailsObserver);
                tf.b_2.h(pushNotificationsSetting, "setting");
                // The push setting is applied through an observation of user details built with
                // PushSettingUpdater.
                tf.b_2.h(fk.a_2.f(userDetailsObserver.observe(new PushSettingUpdater(userDetailsObserver, pushNotificationsSetting)), null, null, 3), "<this>");
            }
            // Set before onResult, so a later invoke on the same state takes the short path at the
            // ready check.
            this.state.ready = true;
            this.onResult.invoke(resolvedLinkInfo, Boolean.FALSE);
            return Unit.INSTANCE;
        } catch (Exception e) {
            // Recording sits in its own try so that a crash-reporting failure cannot stop
            // onFailure from running.
            tf.b_2.h(e, "throwable");
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignored) {
            }
            this.onFailure.invoke();
            return Unit.INSTANCE;
        }
    }
}
