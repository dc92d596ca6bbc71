package app.settings2;

import com.sydara.sydara.v2.settings.SavedViewPosition;

/**
 * Stores a SavedViewPosition under a key as the JSON string the serializer produces.
 * SavedViewPositionReader parses that string back.
 */
public final class SavedViewPositionWriter extends vk.i_2 implements uk.p_2 {

    public final gj.s_2<SavedViewPosition> serializer;
    public final SettingsStore prefs;

    public SavedViewPositionWriter(gj.s_2<SavedViewPosition> serializer, SettingsStore prefs) {
        super(2);
        this.serializer = serializer;
        this.prefs = prefs;
    }


    @Override
    public Object f(Object o, Object o1) {
        String key = (String) o;
        SavedViewPosition value = (SavedViewPosition) o1;
        tf.b_2.h(key, "key");
        tf.b_2.h(value, "value");

        String jsonString = serializer.e(value);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        prefs.prefs.edit().putString(key, jsonString).apply();
        return kk.l_2.a;
    }
}
