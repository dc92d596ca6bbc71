/*
 * Wraps SharedPreferences.Editor.putInt as a three-argument function taking an editor, a key and a
 * numeric value. It returns the same editor for chaining. Nothing is saved until the editor is
 * committed or applied.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function3;

public final class SharedPrefsIntSetter extends FunctionReferenceImpl implements Function3 {
    public static final SharedPrefsIntSetter instance = new SharedPrefsIntSetter();

    public SharedPrefsIntSetter() {
        super(3, SharedPreferences.Editor.class, "putInt", "putInt(Ljava/lang/String;I)Landroid/content/SharedPreferences$Editor;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        String str = (String) obj2;
        // Any boxed Number is accepted and narrowed with intValue(). For example, a Long
        // 4294967297 is stored as 1 because its high bits are dropped.
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(editor, "p0");
        return editor.putInt(str, intValue);
    }
}
