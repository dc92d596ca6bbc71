/*
 * Wraps SharedPreferences.Editor.putBoolean as a three-argument function taking an editor, a key
 * and a Boolean value. It returns the same editor so calls can be chained. Nothing is saved until
 * that editor is committed or applied.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function3;

public final class SharedPrefsBooleanSetter extends FunctionReferenceImpl implements Function3 {
    public static final SharedPrefsBooleanSetter instance = new SharedPrefsBooleanSetter();

    public SharedPrefsBooleanSetter() {
        super(3, SharedPreferences.Editor.class, "putBoolean", "putBoolean(Ljava/lang/String;Z)Landroid/content/SharedPreferences$Editor;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        String str = (String) obj2;
        // Unboxing throws if the value is null, so a boolean setting cannot be cleared through
        // this setter.
        boolean booleanValue = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(editor, "p0");
        // Only stages the change in the editor; the caller still has to apply or commit it.
        return editor.putBoolean(str, booleanValue);
    }
}
