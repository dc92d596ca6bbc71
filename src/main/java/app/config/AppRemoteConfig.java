/*
 * Reads app defaults from Firebase Remote Config and turns their string or JSON values into typed
 * settings. The constructor binds one Remote Config instance, exposed as both remoteConfig and
 * values, and keeps the Moshi instance for JSON parsing. The enum getters share one pattern: read
 * a key, upper-case it, look up the enum constant, and fall back to a fixed constant when the name
 * does not match. getJsonConfig parses a JSON value into the default's runtime class, and the
 * remaining methods delegate to these readers under other names. The values are whatever
 * RemoteConfigFetchTask has set, fetched and activated on the shared instance.
 */
package app.config;

import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;
import com.sydara.sydara.v2.alert.media.preference.PushNotificationsSetting;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;
import com.sydara.sydara.v2.shoppinglist.ShoppingListConfig;
import com.sydara.sydara.v2.ui.settings.StartPageChoice;

import com.google.firebase.FirebaseApp;

import com.squareup.moshi.Moshi;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * <h3>应用远程配置</h3>
 */

public final class AppRemoteConfig {
    /**
     * Twelve hours, that is 43,200 seconds. RemoteConfigFetchTask passes it as the minimum fetch
     * interval, so fetches inside that window are served from the cached values.
     */
    public static final long CACHE_EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(12);
    /**
     * Moshi instance that only getJsonConfig uses, to build an adapter for the default value's
     * class.
     */
    public final Moshi settings;
    /**
     * 远程配置
     */
    public final FirebaseRemoteConfig remoteConfig;
    /**
     * 之前初始化
     */
    public boolean initialized;

    public AppRemoteConfig(Moshi jsonMapper) {
        this.settings = jsonMapper;
        // Uses the default FirebaseApp, so Firebase must be initialized before this object is
        // built.
        FirebaseApp app = FirebaseApp.getInstance();  // Firebase实例
        // Takes the Remote Config instance for the "firebase" namespace from the app's component;
        // the getters and the fetch task all work on this one object.
        FirebaseRemoteConfig config = app.get(RemoteConfigComponent.class).get("firebase");
        this.remoteConfig = config;
        // values points at the same instance as remoteConfig.
        this.values = config;
    }

    /**
     * Upper-casing uses the root locale before the enum lookup. Any exception falls back to
     * LINEAR_EXTRA_LARGE.
     */
    public final BrochureOverviewDisplayType getBrochureOverviewDisplayType() {
        BrochureOverviewDisplayType brochureOverviewDisplayType;
        try {
            String value = this.remoteConfig.getString("brochureOverview_displayType_default");
            Locale locale = Locale.ROOT;
            String upperCase = value.toUpperCase(locale);
            // For example, a value "linear_extra_large" becomes LINEAR_EXTRA_LARGE; a name with no
            // matching constant throws and lands in the catch.
            brochureOverviewDisplayType = BrochureOverviewDisplayType.valueOf(upperCase);
        } catch (Exception unused) {
            brochureOverviewDisplayType = BrochureOverviewDisplayType.LINEAR_EXTRA_LARGE;
        }
        return brochureOverviewDisplayType;
    }

    public final CompanyNotificationsSetting getCompanyNotificationsSetting() {
        CompanyNotificationsSetting companyNotificationsSetting;
        try {
            String value = this.remoteConfig.getString("push_defaultCompanySetting");
            Locale locale = Locale.ROOT;
            String upperCase = value.toUpperCase(locale);
            // valueOf throws IllegalArgumentException for a name with no constant, which selects
            // ALL_BROCHURES_AND_OFFERS; only that exception type is caught here.
            companyNotificationsSetting = CompanyNotificationsSetting.valueOf(upperCase);
        } catch (IllegalArgumentException unused) {
            companyNotificationsSetting = CompanyNotificationsSetting.ALL_BROCHURES_AND_OFFERS;
        }
        return companyNotificationsSetting;
    }

    public final PushNotificationsSetting getPushNotificationsSetting() {
        PushNotificationsSetting pushNotificationsSetting;
        try {
            String value = this.remoteConfig.getString("push_defaultFrequency");
            Locale locale = Locale.ROOT;
            String upperCase = value.toUpperCase(locale);
            pushNotificationsSetting = PushNotificationsSetting.valueOf(upperCase);
        } catch (IllegalArgumentException unused) {
            // An unmatched push_defaultFrequency name yields ALWAYS.
            pushNotificationsSetting = PushNotificationsSetting.ALWAYS;
        }
        return pushNotificationsSetting;
    }

    public final StartPageChoice getDefaultStartPage() {
        StartPageChoice startPageChoice;
        try {
            String value = this.remoteConfig.getString("startPage_defaultUserSetting");
            Locale locale = Locale.ROOT;
            String upperCase = value.toUpperCase(locale);
            // For example, "favorites" becomes FAVORITES, and an unmatched name also yields
            // FAVORITES.
            startPageChoice = StartPageChoice.valueOf(upperCase);
        } catch (IllegalArgumentException unused) {
            startPageChoice = StartPageChoice.FAVORITES;
        }
        return startPageChoice;
    }

    /**
     * Same lookup as getDefaultStartPage but on the startPage_firstRunEver key, with the same
     * FAVORITES fallback.
     */
    public final StartPageChoice getFirstRunStartPage() {
        StartPageChoice startPageChoice;
        try {
            String value = this.remoteConfig.getString("startPage_firstRunEver");
            Locale locale = Locale.ROOT;
            String upperCase = value.toUpperCase(locale);
            startPageChoice = StartPageChoice.valueOf(upperCase);
        } catch (IllegalArgumentException unused) {
            startPageChoice = StartPageChoice.FAVORITES;
        }
        return startPageChoice;
    }

    /**
     * 获取json对象配置
     */
    public final <T> T getJsonConfig(String key, T defaultValue) {
        try {
            String json = this.remoteConfig.getString(key);
            // The adapter is chosen from defaultValue's runtime class, so T must be a class Moshi
            // can map; a null defaultValue throws inside the try and null is returned.
            Object parsed = this.settings.adapter(defaultValue.getClass()).fromJson(json);
            // A JSON literal null parses to null and keeps the default.
            if (parsed != null) {
                defaultValue = (T) parsed;
            }
        } catch (Exception unused) {
        }
        // Malformed JSON, a missing adapter or any other exception is swallowed, leaving
        // defaultValue as the result.
        return defaultValue;
    }

    public final long getOnboardingMinFavorites() {
        // Read as a long from the active or default values, with no fallback of its own.
        return this.remoteConfig.getLong("onboarding_min_favorites");
    }

    public final ShoppingListConfig getShoppingListConfig() {
        // A fresh ShoppingListConfig is built on each call; it fixes the parse type and is the
        // result if parsing fails or yields null.
        return getJsonConfig("shopping_list_config", new ShoppingListConfig());
    }

    // The same values under the names the onboarding and push settings read them by.

    /** The Remote Config instance itself (remoteConfig), for callers that read raw keys from it. */
    public FirebaseRemoteConfig values;

    /** The number of companies onboarding asks the user to follow (onboarding_min_favorites). */
    public final long getMinFavorites() {
        return getOnboardingMinFavorites();
    }

    /** The favorites goal of the onboarding's favorites page: the same minimum as getMinFavorites. */
    public final long getFavoritesGoal() {
        return getOnboardingMinFavorites();
    }

    /** The push frequency a user gets before choosing one (push_defaultFrequency). */
    public final PushNotificationsSetting getDefaultPushNotificationsSetting() {
        return getPushNotificationsSetting();
    }

    /** getJsonConfig under the name the brochure loader (BrochureCopier, "flip_tool_config") calls it by. */
    public final <T> T getObjectOrDefault(String key, T defaultValue) {
        // Same contract as getJsonConfig: a null parse or any exception returns defaultValue.
        return getJsonConfig(key, defaultValue);
    }
}
