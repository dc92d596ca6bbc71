/*
 * Saves a SavedViewPosition under the given key as the JSON string produced by the Moshi adapter,
 * the form that SavedViewPositionReader parses back.
 */
package app.settings2;

import com.sydara.sydara.v2.settings.SavedViewPosition;

public final class SavedViewPositionWriter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final com.squareup.moshi.JsonAdapter<SavedViewPosition> serializer;
    public final SettingsStore prefs;

    public SavedViewPositionWriter(com.squareup.moshi.JsonAdapter<SavedViewPosition> serializer, SettingsStore prefs) {
        super(2);
        this.serializer = serializer;
        this.prefs = prefs;
    }


    @Override
    public Object invoke(Object o, Object o1) {
        String key = (String) o;
        SavedViewPosition value = (SavedViewPosition) o1;
        tf.b_2.h(key, "key");
        tf.b_2.h(value, "value");

        String jsonString = serializer.toJson(value);
        // apply commits asynchronously, so a reader in the same process sees the new string at
        // once even before it reaches disk.
        prefs.prefs.edit().putString(key, jsonString).apply();
        return kotlin.Unit.INSTANCE;
    }
}
