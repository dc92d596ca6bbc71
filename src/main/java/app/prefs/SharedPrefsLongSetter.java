/*
 * Wraps SharedPreferences.Editor.putLong as a three-argument function taking an editor, a key and
 * a numeric value. It returns the same editor for chaining. Nothing is saved until the editor is
 * committed or applied.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function3;

public final class SharedPrefsLongSetter extends FunctionReferenceImpl implements Function3 {
    public static final SharedPrefsLongSetter instance = new SharedPrefsLongSetter();

    public SharedPrefsLongSetter() {
        super(3, SharedPreferences.Editor.class, "putLong", "putLong(Ljava/lang/String;J)Landroid/content/SharedPreferences$Editor;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        String str = (String) obj2;
        // Any boxed Number is widened with longValue(). For example, Integer 7 is stored as 7L.
        long longValue = ((Number) obj3).longValue();
        Intrinsics.checkNotNullParameter(editor, "p0");
        return editor.putLong(str, longValue);
    }
}
