package storage;

import android.content.SharedPreferences;

/**
 * One named storage of string values, kept in a private preferences file. A null value removes
 * the key, so a later read gives null again.
 */
public final class EvaluationScope {
    public final String name;
    public final SharedPreferences preferences;

    public EvaluationScope(String name, SharedPreferences preferences) {
        this.name = name;
        this.preferences = preferences;
    }

    public final String getString(String key) {
        return preferences.getString(key, null);
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    public final boolean contains(String key) {
        return preferences.contains(key);
    }
}
