/*
 * Gathers the app's stored settings in one object backed by a private SharedPreferences file. The
 * device id and anonymous id are kept in a storage scope that the StorageFactory creates under the
 * same file name, each paired with a UUID generator. The other settings are ReadWriteProperty
 * delegates from PreferenceDelegatesKt, each bound to one key and one default. An accessor reads
 * or writes its delegate by passing this object and the matching KProperty from PROPERTIES, so
 * each accessor depends on the index of its own property.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import app.imaging.ImageUtils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;


import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import storage.EvaluationScope;
import storage.StorageFactory;
import storage.StoredValueProperty;

/**
 * One instance wraps one SharedPreferences object and one storage scope. Every delegate built in
 * the constructor reads and writes through them.
 */
public final class AppPreferences {
    public final StoredValueProperty anonymousId;
    public final StoredValueProperty deviceId;
    public final SharedPreferences prefs;
    public final EvaluationScope storage;
    public final ReadWriteProperty defaultUserAgent;
    public final ReadWriteProperty firstLoad;
    public final ReadWriteProperty onboardingShown;
    public final ReadWriteProperty inSessionLocationOnboardingShown;
    public final ReadWriteProperty inSessionFavoritesOnboardingShown;
    public final ReadWriteProperty firstRunTimestamp;
    public final ReadWriteProperty lastNewBrochuresToastId;
    public final String feedbackPromptResolvedKey;
    public final ReadWriteProperty feedbackPromptResolved;
    public final ReadWriteProperty locationSet;
    public final ReadWriteProperty startUrlBackEnd;
    public final ReadWriteProperty startMessageBackEnd;
    public final ReadWriteProperty currentVersionCode;
    public final ReadWriteProperty homeAddressCreated;
    public final ReadWriteProperty hasPendingCompanyOrdering;
    /**
     * Sixteen property references, one per stored setting. Their index order is set in the static
     * block, and the accessors hard-code those indexes.
     */
    public static final KProperty[] PROPERTIES;

    // Property references handed to the delegates, indexed as used by the accessors below
    static {
        // Index order: 0 deviceId, 1 anonymousId, 2 defaultUserAgent, 3 firstLoad, 4
        // onboardingShown, 5 and 6 the in-session onboarding flags, 7 firstRunTimestamp, 8
        // lastNewBrochuresToastId, 9 feedbackPromptResolved, 10 locationSet, 11 startUrlBackEnd,
        // 12 startMessageBackEnd, 13 currentVersionCode, 14 homeAddressCreated, 15
        // hasPendingCompanyOrdering. Inserting an entry shifts every later index.
        KProperty[] properties = new KProperty[16];
        // Only deviceId gets a read-only reference; the other fifteen entries are mutable.
        PropertyReference1Impl deviceIdReference = new PropertyReference1Impl(AppPreferences.class, "deviceId", "getDeviceId()Ljava/lang/String;", 0);
        Objects.requireNonNull(vk.u_2.a);
        properties[0] = deviceIdReference;
        properties[1] = new MutablePropertyReference1Impl(AppPreferences.class, "anonymousId", "getAnonymousId()Ljava/lang/String;", 0);
        properties[2] = new MutablePropertyReference1Impl(AppPreferences.class, "defaultUserAgent", "getDefaultUserAgent()Ljava/lang/String;", 0);
        properties[3] = new MutablePropertyReference1Impl(AppPreferences.class, "isFirstLoad", "isFirstLoad()Z", 0);
        properties[4] = new MutablePropertyReference1Impl(AppPreferences.class, "onboardingShown", "getOnboardingShown()Z", 0);
        properties[5] = new MutablePropertyReference1Impl(AppPreferences.class, "inSessionLocationOnboardingShown", "getInSessionLocationOnboardingShown()Z", 0);
        properties[6] = new MutablePropertyReference1Impl(AppPreferences.class, "inSessionFavoritesOnboardingShown", "getInSessionFavoritesOnboardingShown()Z", 0);
        properties[7] = new MutablePropertyReference1Impl(AppPreferences.class, "firstRunTimestamp", "getFirstRunTimestamp()J", 0);
        properties[8] = new MutablePropertyReference1Impl(AppPreferences.class, "lastNewBrochuresToastId", "getLastNewBrochuresToastId()I", 0);
        properties[9] = new MutablePropertyReference1Impl(AppPreferences.class, "feedbackPromptResolved", "getFeedbackPromptResolved()Z", 0);
        properties[10] = new MutablePropertyReference1Impl(AppPreferences.class, "locationSet", "getLocationSet()Z", 0);
        properties[11] = new MutablePropertyReference1Impl(AppPreferences.class, "startUrlBackEnd", "getStartUrlBackEnd()Ljava/lang/String;", 0);
        properties[12] = new MutablePropertyReference1Impl(AppPreferences.class, "startMessageBackEnd", "getStartMessageBackEnd()Ljava/lang/String;", 0);
        properties[13] = new MutablePropertyReference1Impl(AppPreferences.class, "currentVersionCode", "getCurrentVersionCode()I", 0);
        properties[14] = new MutablePropertyReference1Impl(AppPreferences.class, "homeAddressCreated", "getHomeAddressCreated()Z", 0);
        properties[15] = new MutablePropertyReference1Impl(AppPreferences.class, "hasPendingCompanyOrdering", "getHasPendingCompanyOrdering()Z", 0);
        PROPERTIES = properties;
    }

    public AppPreferences(Context context, StorageFactory storageFactory) {
        Intrinsics.checkNotNullParameter(storageFactory, "storageFactory");
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("Sydara.pref", 0);
        // The storage scope is opened under the same name as the SharedPreferences file above.
        this.storage = ((StorageFactory) storageFactory).create("Sydara.pref");
        // Both ids are StoredValueProperty objects. Each combines a scoped value under its own key
        // with a UUID generator.
        this.deviceId = new StoredValueProperty<>(ImageUtils.createScopedValue(this.storage, "de.sydara.app.UUID"), DeviceIdGenerator.generator);
        this.anonymousId = new StoredValueProperty<>(ImageUtils.createScopedValue(this.storage, "de.sydara.app.anonymous_id"), AnonymousIdGenerator.generator);
        // prefs must be non-null before the delegates below are built, since all of them wrap it.
        Intrinsics.checkNotNullExpressionValue(this.prefs, "prefs");
        // The string settings (defaultUserAgent, startUrlBackEnd, startMessageBackEnd) read as
        // null until a value is written.
        this.defaultUserAgent = PreferenceDelegatesKt.stringPreference$default(this.prefs, "de.sydara.app.defaultUserAgent", null, 2);
        // firstLoad and onboardingShown default to true, so a fresh install reads both as true
        // until they are written.
        this.firstLoad = PreferenceDelegatesKt.booleanPreference(this.prefs, "de.sydara.app.firstLoad", true);
        this.onboardingShown = PreferenceDelegatesKt.booleanPreference(this.prefs, "de.sydara.app.onboardingShown", true);
        // Mask 2 makes the $default factory use false, 0 or 0L. Here the passed defaults already
        // have those values, so each of these settings reads false, 0 or 0L while unset.
        this.inSessionLocationOnboardingShown = PreferenceDelegatesKt.booleanPreferenceOrDefault$default(this.prefs, "de.sydara.app.in_session_location_onboarding_shown", false, 2);
        this.inSessionFavoritesOnboardingShown = PreferenceDelegatesKt.booleanPreferenceOrDefault$default(this.prefs, "de.sydara.app.in_session_favorites_onboarding_shown", false, 2);
        this.firstRunTimestamp = PreferenceDelegatesKt.longPreferenceOrDefault$default(this.prefs, "de.sydara.app.firstRunTimestamp", 0L, 2);
        this.lastNewBrochuresToastId = PreferenceDelegatesKt.intPreferenceOrDefault$default(this.prefs, "de.sydara.app.new_brochures_toast_id", 0, 2);
        // Holds the same key string that feedbackPromptResolved is built with on the next line.
        this.feedbackPromptResolvedKey = "de.sydara.app.feedback_prompt_resolved";
        this.feedbackPromptResolved = PreferenceDelegatesKt.booleanPreferenceOrDefault$default(this.prefs, "de.sydara.app.feedback_prompt_resolved", false, 2);
        this.locationSet = PreferenceDelegatesKt.booleanPreferenceOrDefault$default(this.prefs, "de.sydara.app.location_set", false, 2);
        this.startUrlBackEnd = PreferenceDelegatesKt.stringPreference$default(this.prefs, "de.sydara.app.startUrlBackEnd", null, 2);
        this.startMessageBackEnd = PreferenceDelegatesKt.stringPreference$default(this.prefs, "de.sydara.app.startMessageBackEnd", null, 2);
        // currentVersionCode reads 218 when its key is absent.
        this.currentVersionCode = PreferenceDelegatesKt.intPreference(this.prefs, "version_code", 218);
        this.homeAddressCreated = PreferenceDelegatesKt.booleanPreference(this.prefs, "home_address_created", false);
        // hasPendingCompanyOrdering defaults to true, while homeAddressCreated defaults to false.
        this.hasPendingCompanyOrdering = PreferenceDelegatesKt.booleanPreference(this.prefs, "has_pending_company_order", true);
        // These alias fields are assigned last so they refer to the delegates just built; a write
        // through any of them reaches the same key.
        this.locationSet$delegate = this.locationSet;
        this.locationsSet = this.locationSet;
        this.startUrlBackEnd2$delegate = this.startUrlBackEnd;
    }

    public final String getAnonymousId2() {
        // Passes this object and the anonymousId reference at index 1 to the StoredValueProperty.
        return (String) this.anonymousId.getValue(this, PROPERTIES[1]);
    }

    public final String getDefaultUserAgent2() {
        // null when no user agent has been stored.
        return (String) this.defaultUserAgent.getValue(this, PROPERTIES[2]);
    }

    public final String getDeviceId2() {
        // Index 0 is the read-only deviceId reference, so the device id has a getter but no setter
        // here.
        return (String) this.deviceId.getValue(this, PROPERTIES[0]);
    }

    /** The device id, as the token requests and DeferredTask name it. */
    public final String getDeviceId() {
        // Returns the same value as getUniqueDeviceId and getDeviceId2.
        return getDeviceId2();
    }

    /** The device id that the push token is registered under. */
    public final String getUniqueDeviceId() {
        return getDeviceId2();
    }

    /** The model name of this device, sent with token requests. */
    public final String getDeviceModel() {
        // Read from Build.MODEL on each call; it is never stored in the preferences.
        return android.os.Build.MODEL;
    }

    public final boolean getOnboardingShown2() {
        // The boolean delegate's default is a non-null Boolean, so the unboxing here has a value
        // even on a fresh install.
        return ((Boolean) this.onboardingShown.getValue(this, PROPERTIES[4])).booleanValue();
    }

    public final String getStartUrlBackEnd2() {
        // null until setStartUrlBackEnd stores a value, because string delegates default to null.
        return (String) this.startUrlBackEnd.getValue(this, PROPERTIES[11]);
    }

    public final void setHasPendingCompanyOrdering(boolean z) {
        // Index 15 matches the hasPendingCompanyOrdering reference. A wrong index would hand the
        // delegate another property's reference.
        this.hasPendingCompanyOrdering.setValue(this, PROPERTIES[15], Boolean.valueOf(z));
    }

    public final void setHomeAddressCreated(boolean z) {
        // Index 14 matches the homeAddressCreated reference.
        this.homeAddressCreated.setValue(this, PROPERTIES[14], Boolean.valueOf(z));
    }

    public final void setStartUrlBackEnd(String str) {
        // Uses index 11, the same index getStartUrlBackEnd2 reads with.
        this.startUrlBackEnd.setValue(this, PROPERTIES[11], str);
    }

    /** The key of feedbackPromptResolved, for callers that watch it in the shared preferences. */
    public final String rateUsKey = "de.sydara.app.feedback_prompt_resolved";

    // The property table and some delegates under the names other classes read them by; each is the same object.
    public static final KProperty[] $$delegatedProperties = PROPERTIES;
    /**
     * Assigned in the constructor to the same delegate object as locationSet.
     */
    public ReadWriteProperty locationSet$delegate;
    public ReadWriteProperty locationsSet;
    /**
     * Assigned in the constructor to the same delegate object as startUrlBackEnd.
     */
    public ReadWriteProperty startUrlBackEnd2$delegate;

    /** Whether onboarding counts as shown (onboardingShown). */
    public final boolean isOnboardingShown() {
        return getOnboardingShown2();
    }

    /** The app-open count at which the new-brochures toast was last shown (lastNewBrochuresToastId). */
    public final int getLastNewBrochuresToastId2() {
        // Index 8; reads 0 when nothing has been written, because of its default.
        return ((Integer) this.lastNewBrochuresToastId.getValue(this, PROPERTIES[8])).intValue();
    }
}
