/*
 * Startup screen. setUp loads services, reads the first-run flag, starts trace timers and logs
 * analytics when launched from a notification; it then either opens the app store and finishes, or
 * calls proceedToNextScreen. proceedToNextScreen hands a DeepLinkHandler two callbacks. The link
 * callback clears the first-run flag, decides on onboarding, resolves a brochure id and picks the
 * remote-config start message keys. It then forwards a pending launch intent, or runs
 * SplashScreensLoader now or after one second. The failure callback posts SplashRetryAction to the
 * UI thread, which calls proceedToNextScreen again; onSecondaryStart calls it too.
 */
package com.sydara.sydara.v2.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import app.api.UserApi;

import app.argument.ArgumentDelegatesKt;

import app.activity.BaseActivity;

import callbacks.ActivityRunnable;

import com.sydara.sydara.R;
import com.sydara.sydara.models.EventTrackingModel;
import com.sydara.sydara.v2.app.DynamicLinkInfo;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.ui.base.view.SydaraProgressBar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.AppRemoteConfig;

import app.di.DeepLinkHandler;
import app.di.ServiceLocator;
import app.di.StartupState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;

import onboarding.OnboardingFlow;

import app.prefs.AppPreferences;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import app.splash.SplashScreen;

import startup.StartupTrace;

import kotlin.Lazy;
import kotlin.Unit;

import dates.DateUtils2;

import app.common.BackgroundExecutor;
import app.common.ContextUtilsKt;
import util.NotificationExtras;

public final class SplashActivity extends BaseActivity {

    /**
     * Property reference that getArg passes to argDelegate as the key of the screen argument.
     */
    public static final KProperty[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(SplashActivity.class, "arg", "getArg()Lcom/sydara/sydara/v2/ui/splash/SplashScreen$SplashScreenArg;", 0)};


    public final ReadWriteProperty argDelegate = ArgumentDelegatesKt.createArgumentDelegate(this, null, 1);
    public UserApi sydaraApi;
    public AppPreferences appGeneralPrefs;
    public AppRemoteConfig remoteConfig;
    public OnboardingFlow onboardingInteractor;
    /**
     * Read from the preferences in setUp and never re-read, so a retry still uses the
     * start-of-screen value even after the link callback has cleared the stored flag.
     */
    public boolean isFirstRun;

    @Override
    public void setUp(Bundle state) {
        setContentView(R.layout.activity_splash);

        StartupTrace.SPLASH_SCREEN_VISIBILITY.start();

        ServiceLocator locator = ServiceLocator.INSTANCE;
        // Services must be assigned before the preference read below and before any callback uses
        // them.
        this.appGeneralPrefs = locator.getMediaStore();
        this.remoteConfig = locator.getLocaleHelper();
        this.onboardingInteractor = locator.getWeekRepository();
        this.sydaraApi = locator.getRequestInterceptor();

        AppPreferences prefs = this.appGeneralPrefs;
        boolean newIsFirstRun = ((Boolean) prefs.firstLoad.getValue(prefs, AppPreferences.PROPERTIES[3])).booleanValue();
        this.isFirstRun = newIsFirstRun;
        (newIsFirstRun ? StartupTrace.APP_START_FIRST_RUN : StartupTrace.APP_START).start();

        SplashScreen.SplashScreenArg arg = getArg();
        // A notification launch is detected first from the argument's channel, then from any known
        // notification key in the intent extras; the loop stops at the first match and stays false
        // when there are no extras.
        boolean openedFromNotification = (arg != null ? arg.notificationChannel : null) != null;
        if (!openedFromNotification) {
            Intent intent = getIntent();
            for (String key : NotificationExtras.KEYS) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey(key)) {
                    openedFromNotification = true;
                    break;
                }
            }
        }
        if (openedFromNotification) {
            SplashScreen.SplashScreenArg arg2 = getArg();
            String channel = arg2 != null ? arg2.notificationChannel : null;
            Bundle channelParams = new Bundle();
            // When the launch was detected only through extras, channel is null here and goes into
            // the event as such.
            channelParams.putString("channel", channel);
            DateUtils2.INSTANCE.logEvent("app_notification_open", channelParams);
            SplashScreen.SplashScreenArg arg3 = getArg();
            if (arg3 != null) {
                String label = arg3.notificationLabel;
                if (label != null) {
                    // The interaction event is logged only when the argument carries a label,
                    // while the notification-open event above is logged whenever a notification
                    // launch is detected.
                    EventTrackingModel model = new EventTrackingModel("notification", "open", label, 1.0);
                    String eventName = "UserInteractionEvent";
                    Bundle eventParams = new Bundle();
                    FirebaseAnalytics analytics;
                    // The event type is fixed here, so only the interaction branch runs.
                    if (Objects.equals("UserInteractionEvent", "ContentViewEvent")) {
                        eventParams.putString("content_type", model.action);
                        eventParams.putDouble("value", model.value);
                        analytics = FirebaseAnalytics.getInstance(this);
                        eventName = "view_item";
                    } else {
                        eventParams.putString("category", model.category);
                        eventParams.putString("action", model.action);
                        eventParams.putString("label", model.label);
                        eventParams.putDouble("value", model.value);
                        analytics = FirebaseAnalytics.getInstance(this);
                    }
                    analytics.logEvent(eventName, eventParams);
                }
            }
        }

        SplashScreen.SplashScreenArg arg4 = getArg();
        // The store package only acts as a switch: the store opens for this app's own package
        // name, and the early return keeps proceedToNextScreen from running.
        if ((arg4 != null ? arg4.playStorePackage : null) != null) {
            String pack = getPackageName();
            ContextUtilsKt.openAppStore(this, pack);
            finish();
            return;
        }
        proceedToNextScreen();
    }

    public final void proceedToNextScreen() {
        // Shared startup state; the link callback reads and clears its launchIntent.
        StartupState startupState = (StartupState) ((Lazy) ServiceLocator.fileCacheProvider).getValue();
        Intent intent = getIntent();
        boolean firstRun = this.isFirstRun;
        Function2<DynamicLinkInfo, Boolean, Unit> onLinkResolved = new Function2<DynamicLinkInfo, Boolean, Unit>() {
            @Override
            public Unit invoke(DynamicLinkInfo linkInfo, Boolean autoOpen) {
                boolean autoOpenValue = autoOpen;

                AppPreferences prefs = SplashActivity.this.appGeneralPrefs;
                // Cleared on every callback run, before any navigation, so the next launch is no
                // longer a first run.
                prefs.firstLoad.setValue(prefs, AppPreferences.PROPERTIES[3], Boolean.FALSE);

                OnboardingFlow flow = SplashActivity.this.onboardingInteractor;
                long daysSinceInstall = flow.getDaysSinceInstall();
                long requiredDays = flow.remoteConfig.remoteConfig.getLong("onBoarding_afterDays_120");
                // Example: installed 10 days ago with a threshold of 7 gives true; 3 days gives
                // false.
                flow.shouldShow = daysSinceInstall >= requiredDays;

                StartupTrace.SPLASH_SCREEN_VISIBILITY.stop();

                DynamicLinkInfo link = linkInfo;

                String url;
                String dialog;

                // This is the pending launch intent from startup state, not the intent handed to
                // DeepLinkHandler.
                Intent intent = startupState.launchIntent;

                Long overlayId = link == null ? null : link.overlayId;
                Long brochureId = link == null ? null : link.brochureId;
                // Brochure id precedence: the link's id, then the argument's id, then the item id
                // of the argument's news message, else null.
                if (brochureId == null) {
                    SplashScreen.SplashScreenArg arg = SplashActivity.this.getArg();
                    brochureId = arg == null ? null : arg.brochureId;
                    if (brochureId == null) {
                        SplashScreen.SplashScreenArg arg2 = SplashActivity.this.getArg();
                        Number newsId = arg2 == null ? null : arg2.newsId;
                        if (newsId != null) {
                            SplashActivity activity = SplashActivity.this;
                            long itemId = 0L;
                            try {
                                UserApi userApi1 = activity.sydaraApi;
                                // blockingGet holds the callback's thread until the request ends;
                                // a failed request or a null message leaves the id at 0.
                                NewsMessage message = (NewsMessage) userApi1.getNewsMessage(newsId.longValue()).blockingGet().getData();
                                if (message != null) {
                                    itemId = message.getItemId();
                                }
                            } catch (Exception e) {
                                // Falls back to 0 when the news message can't be loaded.
                            }
                            brochureId = itemId;
                        } else {
                            brochureId = null;
                        }
                    }
                }

                OnboardingFlow onboarding = SplashActivity.this.onboardingInteractor;

                // True only for a link with an action type that is not an invitation; such links
                // skip onboarding.
                boolean opensDeepLink = link != null && !link.hasNoActionType
                        && !(link.actionType != null && link.actionType.isInvitation());

                boolean locationFavoritesOnboardingShown = false;
                // Onboarding is considered only without a deep link, when enough days have passed
                // and the stored onboarding flag is false.
                if (!opensDeepLink && onboarding.shouldShow && !onboarding.prefs.getOnboardingShown2()) {

                    boolean showOnboarding = true;
                    // showOnboarding stays true only when neither the location nor the favorites
                    // onboarding has been shown in this session.
                    if ((!((Boolean) onboarding.prefs.inSessionLocationOnboardingShown.getValue(onboarding.prefs, AppPreferences.PROPERTIES[5])).booleanValue())) {
                        if (((Boolean) onboarding.prefs.inSessionFavoritesOnboardingShown.getValue(onboarding.prefs, AppPreferences.PROPERTIES[6])).booleanValue()) {
                            showOnboarding = false;
                        }
                    } else {
                        showOnboarding = false;
                    }

                    locationFavoritesOnboardingShown = showOnboarding;
                }

                // First runs use their own remote-config keys for the start message URL and
                // dialog.
                if (((SplashActivity) SplashActivity.this).isFirstRun) {
                    AppRemoteConfig r = ((SplashActivity) SplashActivity.this).remoteConfig;
                    url = r.remoteConfig.getString("startMessageURL_remoteFirstRun");
                } else {
                    AppRemoteConfig r = ((SplashActivity) SplashActivity.this).remoteConfig;
                    url = r.remoteConfig.getString("startMessageURL_remote");
                }
                if (((SplashActivity) SplashActivity.this).isFirstRun) {
                    AppRemoteConfig r = ((SplashActivity) SplashActivity.this).remoteConfig;
                    dialog = r.remoteConfig.getString("startMessageDialog_remoteFirstRun");
                } else {
                    AppRemoteConfig r = ((SplashActivity) SplashActivity.this).remoteConfig;
                    dialog = r.remoteConfig.getString("startMessageDialog_remote");
                }

                // Nothing is navigated while an error dialog is showing.
                if (SplashActivity.this.errorDialog == null) {
                    SplashScreensLoader loader = new SplashScreensLoader(SplashActivity.this, brochureId, overlayId, locationFavoritesOnboardingShown, url, dialog);
                    if (intent != null) {
                        // The launch intent is cleared so it is forwarded once; removing the
                        // launcher category and the MAIN action keeps the relaunch from looking
                        // like a launcher start.
                        startupState.launchIntent = null;
                        intent.removeCategory("android.intent.category.LAUNCHER");
                        if (Objects.equals(intent.getAction(), "android.intent.action.MAIN")) {
                            intent.setAction(null);
                        }
                        SplashActivity.this.startActivity(intent);
                        SplashActivity.this.finish();
                        return Unit.INSTANCE;
                    }
                    // The loader is delayed by one second only when autoOpen is set and onboarding
                    // is due; otherwise it runs at once.
                    if (autoOpenValue && locationFavoritesOnboardingShown) {
                        ((SplashActivity) SplashActivity.this).runDelayed(1000L, (Function0) new SplashDelayedAction(loader));
                        return Unit.INSTANCE;
                    }
                    loader.invoke();
                }

                return Unit.INSTANCE;
            }
        };

        Function0<Unit> onFailure = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SplashActivity activity = SplashActivity.this;
                // Retries are posted only while no error dialog is showing; each retry starts a
                // new DeepLinkHandler run.
                if (activity.errorDialog == null) {
                    SplashRetryAction retry = new SplashRetryAction(activity);
                    activity.runOnUiThread(new ActivityRunnable(activity, retry));
                }
                return Unit.INSTANCE;
            }
        };
        // The intent and the first-run flag are captured at call time and passed with both
        // callbacks.
        BackgroundExecutor.runInBackground(new DeepLinkHandler(startupState, onLinkResolved, firstRun, onFailure, intent));
    }

    public SplashActivity() {
        super(0, false, false);
    }

    @Override
    public void onSecondaryStart() {
        // Starts another link resolution pass with a new DeepLinkHandler.
        proceedToNextScreen();
    }

    @Override
    public void onSecondaryStop() {
        SydaraProgressBar progressBar = (SydaraProgressBar) findViewById(R.id.pb_splash);
        // Only acts when the layout contains the progress bar.
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
    }

    /**
     * May return null when there is no argument, so every caller checks for null.
     */
    public SplashScreen.SplashScreenArg getArg() {
        return (SplashScreen.SplashScreenArg) argDelegate.getValue(this, PROPERTIES[0]);
    }
}
