package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/** A step of a generated JSON adapter's toJson: writes an int property's value, then the name of the next one. */
public final class NamedValueWriter {
    private NamedValueWriter() {
    }

    public static void writeNamed(int value, JsonAdapter<Integer> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }
}
