/*
 * Builds preference-backed property delegates. Each factory puts a SharedPreferences, a key, a
 * default, and one getter and one setter function object for boolean, int, long or String into a
 * PreferenceProperty. The $default forms take a mask: bit 2 replaces the passed default with
 * false, 0 or 0L before the plain factory is called. AppPreferences builds its settings through
 * these.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;

public final class PreferenceDelegatesKt {
    public static final ReadWriteProperty<Object, Boolean> booleanPreference(SharedPreferences sharedPreferences, String str, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // The default is boxed and stored with the Boolean getter and setter.
        // SharedPrefsBooleanGetter takes a default as its third argument.
        return new PreferenceProperty(sharedPreferences, str, Boolean.valueOf(z), SharedPrefsBooleanGetter.instance, SharedPrefsBooleanSetter.instance);
    }

    public static ReadWriteProperty booleanPreferenceOrDefault$default(SharedPreferences sharedPreferences, String str, boolean z, int i) {
        // For example, mask 2 with z true still produces a false default, while mask 0 keeps z as
        // passed.
        if ((i & 2) != 0) {
            z = false;
        }
        return booleanPreference(sharedPreferences, str, z);
    }

    public static final delegate.PropertyDelegate<Object, Integer> intPreference(SharedPreferences sharedPreferences, String str, int i) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // Same shape as booleanPreference, using the int getter and setter with a boxed Integer
        // default.
        return new PreferenceProperty(sharedPreferences, str, Integer.valueOf(i), SharedPrefsIntGetter.instance, SharedPrefsIntSetter.instance);
    }

    public static ReadWriteProperty intPreferenceOrDefault$default(SharedPreferences sharedPreferences, String str, int i, int i2) {
        // Mask 2 gives a default of 0 whatever i was.
        if ((i2 & 2) != 0) {
            i = 0;
        }
        return intPreference(sharedPreferences, str, i);
    }

    public static final delegate.PropertyDelegate<Object, Long> longPreference(SharedPreferences sharedPreferences, String str, long j) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        // Same shape again, using the long getter and setter with a boxed Long default.
        return new PreferenceProperty(sharedPreferences, str, Long.valueOf(j), SharedPrefsLongGetter.instance, SharedPrefsLongSetter.instance);
    }

    public static ReadWriteProperty longPreferenceOrDefault$default(SharedPreferences sharedPreferences, String str, long j, int i) {
        // Mask 2 gives a default of 0L whatever j was.
        if ((i & 2) != 0) {
            j = 0;
        }
        return longPreference(sharedPreferences, str, j);
    }

    // The default value is always null; the passed one is not used
    public static ReadWriteProperty stringPreference$default(SharedPreferences sharedPreferences, String str, String str2, int i) {
        return new PreferenceProperty(sharedPreferences, str, null, StringPreferenceGetter.instance, StringPreferenceSetter.instance);
    }

    // The forms RateUsPrefs, WelviNexStatePrefs and RemoteMessageStore call: the same defaults as the
    // $default forms above.
    public static delegate.PropertyDelegate intPreferenceOrDefault(SharedPreferences sharedPreferences, String str, int i, int i2) {
        // The cast relies on intPreferenceOrDefault$default returning the PreferenceProperty that
        // intPreference built.
        return (delegate.PropertyDelegate) intPreferenceOrDefault$default(sharedPreferences, str, i, i2);
    }

    public static delegate.PropertyDelegate longPreferenceOrDefault(SharedPreferences sharedPreferences, String str, long j, int i) {
        // Cast back in the same way, relying on longPreference building a PreferenceProperty.
        return (delegate.PropertyDelegate) longPreferenceOrDefault$default(sharedPreferences, str, j, i);
    }

    public static PreferenceProperty stringPreference(SharedPreferences sharedPreferences, String str, String str2, int i) {
        // Each call builds a new PreferenceProperty and nothing is cached, so two calls with one
        // key give two delegates over the same stored value.
        return (PreferenceProperty) stringPreference$default(sharedPreferences, str, str2, i);
    }
}
