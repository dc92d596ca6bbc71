package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A property kept under one key of a SharedPreferences file. A read hands (prefs, key, default)
 * to the getter; a write hands (editor, key, value) to the setter and applies the editor.
 */
public final class PreferenceProperty<T> implements delegate.PropertyDelegate<Object, T> {
    public final SharedPreferences preferences;
    public final String key;
    public final T defaultValue;
    public final Function3<? super SharedPreferences, ? super String, ? super T, ? extends T> getter;
    public final Function3<? super SharedPreferences.Editor, ? super String, ? super T, ? extends SharedPreferences.Editor> setter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PreferenceProperty(SharedPreferences preferences, String key, T defaultValue, Function3 getter, Function3 setter) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        return getter.invoke(preferences, key, defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        setter.invoke(preferences.edit(), key, value).apply();
    }
}
