/*
 * Reads a boolean from SharedPreferences by key with false as the fallback. It is a two-argument
 * function object with one shared instance.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class PrefsBooleanReader extends Lambda implements Function2 {
    public static final PrefsBooleanReader instance = new PrefsBooleanReader();

    public PrefsBooleanReader() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        Intrinsics.checkNotNullParameter(str, "key");
        // getBoolean returns false for a missing key, and throws ClassCastException if the key
        // holds a value of another type.
        return Boolean.valueOf(sharedPreferences.getBoolean(str, false));
    }

    /** The same reader under the name some callers use. */
    public static final PrefsBooleanReader INSTANCE = instance;
}
