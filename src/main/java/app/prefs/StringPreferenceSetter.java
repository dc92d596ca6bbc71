/*
 * Adapts Editor.putString to a three-argument function taking (editor, key, value) and returning
 * the editor, the shape PreferenceProperty's setter needs before it applies the result.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps Editor.putString; a null value removes the key, as putString does.
 */
public final class StringPreferenceSetter extends FunctionReferenceImpl implements Function3 {
    public static final StringPreferenceSetter instance = new StringPreferenceSetter();

    public StringPreferenceSetter() {
        super(3, SharedPreferences.Editor.class, "putString", "putString(Ljava/lang/String;Ljava/lang/String;)Landroid/content/SharedPreferences$Editor;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        // A null editor throws here, before putString runs.
        Intrinsics.checkNotNullParameter(editor, "p0");
        // Hands back the editor putString returns; nothing is stored until the caller applies or
        // commits it.
        return editor.putString((String) obj2, (String) obj3);
    }
}
