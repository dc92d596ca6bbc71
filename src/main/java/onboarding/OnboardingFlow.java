/*
 * Decides whether onboarding should show, using stored preferences, the followed companies and
 * remote config. onConfigure first clears the onboardingShown flag on a first load, or when
 * onboarding was shown but fewer companies are followed than the remote minimum. It then sets
 * shouldShow once enough whole days have passed since the first run. daysSinceOnboardingStart
 * starts that clock on its first call by storing the current time.
 */
package onboarding;

import app.config.AppRemoteConfig;
import app.follow.CompanyFollowManager;
import app.prefs.AppPreferences;
import app.update.InitOnce;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OnboardingFlow extends InitOnce {
    public final AppPreferences prefs;
    public final AppRemoteConfig remoteConfig;
    public final CompanyFollowManager followedCompanies;
    public boolean shouldShow;

    @Override
    public void onConfigure() {
        // When firstLoad is true the flag is cleared unconditionally. Otherwise it is cleared only
        // if onboarding was shown and the follow count is below the minimum; a null follow list
        // counts as 0.
        if (!((Boolean) prefs.firstLoad.getValue(prefs, AppPreferences.PROPERTIES[3]))) {
            if (prefs.isOnboardingShown()) {
                List list = (List) followedCompanies.followedCompanies.getValue();
                if ((list != null ? list.size() : 0) < remoteConfig.getMinFavorites()) {
                    prefs.onboardingShown.setValue(prefs, AppPreferences.PROPERTIES[4], Boolean.FALSE);
                }
            }
        } else {
            prefs.onboardingShown.setValue(prefs, AppPreferences.PROPERTIES[4], Boolean.FALSE);
        }
        // shouldShow is computed from elapsed days alone; the flag changes above do not enter into
        // it.
        this.shouldShow = daysSinceOnboardingStart() >= remoteConfig.values.getLong("onBoarding_afterDays_120");
    }

    /**
     * Returns whole calendar days between the first run and today. A stored 0 means no first run
     * yet, so the current time is saved and 0 is returned. Otherwise both times are cut to local
     * midnight (Calendar fields 11 to 14 are hour of day, minute, second and millisecond). So a
     * first run at 23:50 and a check at 00:10 two calendar days later gives 2, not 1. The absolute
     * difference keeps a clock set before the first run from giving a negative count.
     */
    public final long daysSinceOnboardingStart() {
        long longValue = ((Number) prefs.firstRunTimestamp.getValue(prefs, AppPreferences.PROPERTIES[7])).longValue();
        if (longValue == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            prefs.firstRunTimestamp.setValue(prefs, AppPreferences.PROPERTIES[7], currentTimeMillis);
            return 0L;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(longValue);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(11, 0);
        calendar2.set(12, 0);
        calendar2.set(13, 0);
        calendar2.set(14, 0);
        return TimeUnit.MILLISECONDS.toDays(Math.abs(calendar2.getTimeInMillis() - calendar.getTimeInMillis()));
    }

    public OnboardingFlow(AppPreferences appPreferences, AppRemoteConfig appRemoteConfig, CompanyFollowManager companyFollowManager) {
        Intrinsics.checkNotNullParameter(appPreferences, "generalPrefs");
        Intrinsics.checkNotNullParameter(appRemoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(companyFollowManager, "followedCompaniesInteractor");
        this.prefs = appPreferences;
        this.remoteConfig = appRemoteConfig;
        this.followedCompanies = companyFollowManager;
    }

    /** The whole days since the onboarding clock started (the first run), as SplashActivity reads them. */
    public final long getDaysSinceInstall() {
        // When no timestamp is stored, the first call also records it and returns 0.
        return daysSinceOnboardingStart();
    }
}
