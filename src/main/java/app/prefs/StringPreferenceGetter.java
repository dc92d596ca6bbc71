/*
 * Adapts SharedPreferences.getString to a three-argument Kotlin function taking (prefs, key,
 * default), the order in which PreferenceProperty invokes its getter.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to SharedPreferences.getString; the default may be null.
 */
public final class StringPreferenceGetter extends FunctionReferenceImpl implements Function3 {
    public static final StringPreferenceGetter instance = new StringPreferenceGetter();

    public StringPreferenceGetter() {
        super(3, SharedPreferences.class, "getString", "getString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        // A null preferences object throws here, before getString runs; key and default pass
        // through unchecked, so a null default yields null for an absent key.
        Intrinsics.checkNotNullParameter(sharedPreferences, "p0");
        return sharedPreferences.getString((String) obj2, (String) obj3);
    }
}
