/*
 * Stands for SharedPreferences.getInt(key, default) as a three-argument function. Given the
 * preferences, a key and a numeric default, it returns the stored int, or the default when the key
 * is absent. PreferenceDelegatesKt pairs it with SharedPrefsIntSetter.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function3;

public final class SharedPrefsIntGetter extends FunctionReferenceImpl implements Function3 {
    public static final SharedPrefsIntGetter instance = new SharedPrefsIntGetter();

    public SharedPrefsIntGetter() {
        // Arity 3 counts the receiver, so the arguments are the preferences, the key and the
        // default.
        super(3, SharedPreferences.class, "getInt", "getInt(Ljava/lang/String;I)I", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        String str = (String) obj2;
        // Taken as Number, so any boxed numeric default works. For example, a Long 5 becomes int 5
        // through intValue().
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(sharedPreferences, "p0");
        return Integer.valueOf(sharedPreferences.getInt(str, intValue));
    }
}
