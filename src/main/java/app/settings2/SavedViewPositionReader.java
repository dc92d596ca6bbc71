/*
 * Loads a SavedViewPosition stored as JSON under the given key, parsing it with the Moshi adapter.
 * An absent or empty entry, or a parse that yields null, gives a newly constructed default
 * SavedViewPosition.
 */
package app.settings2;

import app.api.IoCalls;

import com.sydara.sydara.v2.settings.SavedViewPosition;

public final class SavedViewPositionReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SettingsStore prefs;
    public final com.squareup.moshi.JsonAdapter<SavedViewPosition> serializer;

    public SavedViewPositionReader(SettingsStore prefs, com.squareup.moshi.JsonAdapter<SavedViewPosition> serializer) {
        super(1);
        this.prefs = prefs;
        this.serializer = serializer;
    }


    @Override
    public Object invoke(Object o) {
        String key = (String) o;
        tf.b_2.h(key, "key");
        // The default of an empty string makes a missing key take the same path as an empty stored
        // value.
        String jsonString = prefs.prefs.getString(key, "");
        if (jsonString == null) {
            jsonString = "";
        }

        SavedViewPosition savedViewPosition;
        if (jsonString.length() > 0) {
            savedViewPosition = IoCalls.fromJson(serializer, jsonString);
            // For example, a stored JSON object is parsed into a position; if fromJson returns
            // null, a new default instance is returned.
            return savedViewPosition != null ? savedViewPosition : new SavedViewPosition();
        }

        savedViewPosition = new SavedViewPosition();
        return savedViewPosition;
    }
}
