/*
 * Stands for SharedPreferences.getLong(key, default) as a three-argument function. Given the
 * preferences, a key and a numeric default, it returns the stored long, or the default when the
 * key is absent. PreferenceDelegatesKt pairs it with SharedPrefsLongSetter.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function3;

public final class SharedPrefsLongGetter extends FunctionReferenceImpl implements Function3 {
    public static final SharedPrefsLongGetter instance = new SharedPrefsLongGetter();

    public SharedPrefsLongGetter() {
        // Arity 3 counts the receiver, so the arguments are the preferences, the key and the
        // default.
        super(3, SharedPreferences.class, "getLong", "getLong(Ljava/lang/String;J)J", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        String str = (String) obj2;
        // Taken as Number, so an Integer default is widened. For example, Integer 0 becomes 0L.
        long longValue = ((Number) obj3).longValue();
        Intrinsics.checkNotNullParameter(sharedPreferences, "p0");
        return Long.valueOf(sharedPreferences.getLong(str, longValue));
    }
}
