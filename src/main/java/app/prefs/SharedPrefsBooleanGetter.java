/*
 * Stands for SharedPreferences.getBoolean(key, default) as a three-argument function. Given the
 * preferences, a key and a Boolean default, it returns the stored Boolean, or the default when the
 * key is absent. PreferenceDelegatesKt pairs it with SharedPrefsBooleanSetter.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function3;

public final class SharedPrefsBooleanGetter extends FunctionReferenceImpl implements Function3 {
    public static final SharedPrefsBooleanGetter instance = new SharedPrefsBooleanGetter();

    public SharedPrefsBooleanGetter() {
        // Arity 3 counts the receiver, so the arguments are the preferences, the key and the
        // default.
        super(3, SharedPreferences.class, "getBoolean", "getBoolean(Ljava/lang/String;Z)Z", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        String str = (String) obj2;
        // Unboxing throws on a null default, so the delegate must supply true or false.
        boolean booleanValue = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(sharedPreferences, "p0");
        return Boolean.valueOf(sharedPreferences.getBoolean(str, booleanValue));
    }
}
