package app.settings2;

import com.sydara.sydara.v2.settings.SavedViewPosition;

/**
 * Reads the JSON that SavedViewPositionWriter stored under a key.
 */
public final class SavedViewPositionReader extends vk.i_2 implements uk.l_2 {

    public final SettingsStore prefs;
    public final gj.s_2<SavedViewPosition> serializer;

    public SavedViewPositionReader(SettingsStore prefs, gj.s_2<SavedViewPosition> serializer) {
        super(1);
        this.prefs = prefs;
        this.serializer = serializer;
    }


    @Override
    public Object g(Object o) {
        String key = (String) o;
        tf.b_2.h(key, "key");
        String jsonString = prefs.prefs.getString(key, "");
        if (jsonString == null) {
            jsonString = "";
        }

        SavedViewPosition savedViewPosition;
        // An empty or missing entry skips parsing. A null parse result gets the same fresh default
        // position as an empty entry.
        if (jsonString.length() > 0) {
            savedViewPosition = serializer.b(jsonString);
            return savedViewPosition != null ? savedViewPosition : new SavedViewPosition(0.0F, 0, 0.0F, 0, 15, null);
        }

        savedViewPosition = new SavedViewPosition(0.0F, 0, 0.0F, 0, 15, null);
        return savedViewPosition;
    }
}
