/*
 * Keeps the app's preferences and update manager, and at construction subscribes to the
 * configuration repository's stream so that each configuration it emits is passed to a
 * SwitchConsumer built around this binder.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

import app.brochure.db.SwitchConsumer;



import io.reactivex.internal.functions.Functions;

import app.prefs.AppPreferences;

import app.update.AppUpdateManager;

public final class AppUpdateBinder {
    public final AppPreferences appPrefs;
    public final AppUpdateManager appUpdateInteractor;

    public AppUpdateBinder(AppPreferences appPrefs, ConfigurationRepository configurationRepository, AppUpdateManager appUpdateInteractor) {
        Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        Intrinsics.checkNotNullParameter(appUpdateInteractor, "appUpdateInteractor");
        this.appPrefs = appPrefs;
        this.appUpdateInteractor = appUpdateInteractor;
        // The error handler is RxJava's default for a missing handler, which reports the error to
        // RxJavaPlugins, and RequestMax asks for an unbounded number of items, so the subscription
        // never applies backpressure.
        configurationRepository.subject.subscribe(new SwitchConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
    }
}
