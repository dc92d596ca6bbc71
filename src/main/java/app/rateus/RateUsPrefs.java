/*
 * Keeps the rate-us counters, timestamps and current state in a private SharedPreferences file,
 * each behind a property delegate. Every read or write passes the delegate the KProperty at a
 * fixed index of $$delegatedProperties, so each index and its field must stay matched.
 */
package app.rateus;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydara.sydara.v2.chat.feedback.rate.RateUsState;

import delegate.PropertyDelegate;

import app.prefs.PreferenceDelegatesKt;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class RateUsPrefs {
	public final PropertyDelegate appOpenCountPref;
	public final PropertyDelegate lifetimeAppOpenCountPref;
	public final PropertyDelegate firstOpenTimestampPref;
	public final PropertyDelegate appVersionPref;
	public final PropertyDelegate feedbackStarterTimestampPref;
	public final PropertyDelegate currentStateOrdinalPref;

	/**
	 * Indices: 0 open count, 1 lifetime open count, 2 first-open timestamp, 3 app version, 4
	 * feedback starter timestamp, 5 state ordinal. RateUsManager uses 0, 2, 3 and 5 directly.
	 */
	public static final KProperty[] $$delegatedProperties = {
			new MutablePropertyReference1Impl(RateUsPrefs.class, "appOpenCount", "getAppOpenCount()I", 0),
			new MutablePropertyReference1Impl(RateUsPrefs.class, "lifetimeAppOpenCount", "getLifetimeAppOpenCount()I", 0),
			new MutablePropertyReference1Impl(RateUsPrefs.class, "firstOpenTimestamp", "getFirstOpenTimestamp()J", 0),
			new MutablePropertyReference1Impl(RateUsPrefs.class, "appVersion", "getAppVersion()I", 0),
			new MutablePropertyReference1Impl(RateUsPrefs.class, "feedbackStarterMessageTimestamp", "getFeedbackStarterMessageTimestamp()J", 0),
			new MutablePropertyReference1Impl(RateUsPrefs.class, "currentStateOrdinal", "getCurrentStateOrdinal()I", 0),
	};

	public final int getAppOpenCount2() {
		return ((Number) appOpenCountPref.getValue(this, $$delegatedProperties[0])).intValue();
	}

	public final int getLifetimeAppOpenCount2() {
		return ((Number) lifetimeAppOpenCountPref.getValue(this, $$delegatedProperties[1])).intValue();
	}

	public final RateUsState getCurrentState() {
		RateUsState[] values = RateUsState.values();
		// The default is -1, and any ordinal outside 0 to values.length - 1 also returns null,
		// which RateUsManager treats as a first run.
		int intValue = ((Number) currentStateOrdinalPref.getValue(this, $$delegatedProperties[5])).intValue();
		if (intValue >= 0) {
			if (intValue <= values.length - 1) {
				return values[intValue];
			}
		}
		return null;
	}

	public RateUsPrefs(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("rate_us_prefs", 0);
		appOpenCountPref = PreferenceDelegatesKt.intPreferenceOrDefault(prefs, "app_open_count", 0, 2);
		lifetimeAppOpenCountPref = PreferenceDelegatesKt.intPreferenceOrDefault(prefs, "lifetime_app_open_count", 0, 2);
		// -1 marks an unset start time, and RateUsManager checks for a non-negative value before
		// measuring elapsed time.
		firstOpenTimestampPref = PreferenceDelegatesKt.longPreference(prefs, "first_open_timestamp", -1L);
		appVersionPref = PreferenceDelegatesKt.intPreferenceOrDefault(prefs, "app_version_code", 0, 2);
		feedbackStarterTimestampPref = PreferenceDelegatesKt.longPreferenceOrDefault(prefs, "feedback_starter_timestamp", 0L, 2);
		currentStateOrdinalPref = PreferenceDelegatesKt.intPreference(prefs, "current_state_ordinal", -1);
	}

	/**
	 * Adds one to both counters. Only appOpenCount is reset by restartOpenCounter, so
	 * lifetimeAppOpenCount keeps growing across waiting periods.
	 */
	public final void recordAppOpen() {
		int appOpenCount = getAppOpenCount2() + 1;
		appOpenCountPref.setValue(this, $$delegatedProperties[0], appOpenCount);
		int lifetimeAppOpenCount = getLifetimeAppOpenCount2() + 1;
		lifetimeAppOpenCountPref.setValue(this, $$delegatedProperties[1], lifetimeAppOpenCount);
	}
}
