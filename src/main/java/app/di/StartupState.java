/*
 * Holds the start-up dependencies shared by DeepLinkHandler and ObserverCleanup, plus one mutable
 * flag. The constructor stores each argument in a final field. ready starts false, and
 * DeepLinkHandler sets it once a full start-up run succeeds, after which that handler only
 * resolves links. The observers list is read by both classes: configure is called on each entry in
 * DeepLinkHandler, and start in ObserverCleanup.
 */
package app.di;

import android.content.Intent;

import app.config.AppRemoteConfig;

import app.prefs.AppPreferences;

import app.rateus.RateUsManager;

import app.settings2.SettingsStore;

import app.tasks.UserDetailsObserver;

import app.update.AndroidConfig;
import app.update.DynamicLinkInteractor;
import app.update.InitOnce;

import java.util.List;

public final class StartupState {
    public final AndroidConfig appInfo;
    public final DynamicLinkInteractor dynamicLinksInteractor;
    public final AppPreferences generalPrefs;
    public final AppRemoteConfig remoteConfig;
    public final UserDetailsObserver notificationPreferenceInteractor;
    public final List<InitOnce> observers;
    /**
     * False until the end of a full DeepLinkHandler run; a failed run leaves it false so the next
     * run repeats the setup.
     */
    public boolean ready;
    public final RateUsManager rateUsInteractor;
    public final SettingsStore settingsRepository;
    public Intent launchIntent;

    public StartupState(AppPreferences appPreferences, AppRemoteConfig appRemoteConfig, SettingsStore settingsStore, DynamicLinkInteractor dynamicLinkInteractor, RateUsManager rateUsManager, UserDetailsObserver userDetailsObserver, AndroidConfig androidConfig, List<? extends InitOnce> list) {
        tf.b_2.h(appPreferences, "generalPrefs");
        tf.b_2.h(appRemoteConfig, "remoteConfig");
        tf.b_2.h(settingsStore, "settingsRepository");
        tf.b_2.h(dynamicLinkInteractor, "dynamicLinksInteractor");
        tf.b_2.h(rateUsManager, "rateUsInteractor");
        tf.b_2.h(userDetailsObserver, "notificationPreferenceInteractor");
        tf.b_2.h(androidConfig, "appInfo");
        this.generalPrefs = appPreferences;
        this.remoteConfig = appRemoteConfig;
        this.settingsRepository = settingsStore;
        this.dynamicLinksInteractor = dynamicLinkInteractor;
        this.rateUsInteractor = rateUsManager;
        this.notificationPreferenceInteractor = userDetailsObserver;
        this.appInfo = androidConfig;
        // Cast from the wildcard element type to List<InitOnce>; the shown code only iterates it.
        this.observers = (List<InitOnce>) list;
    }
}
