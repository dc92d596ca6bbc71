package app.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/** The last step of a generated JSON adapter's toJson: writes the last int property's value and closes the object. */
public final class FrameWriter {
    private FrameWriter() {
    }

    public static void write(int value, JsonAdapter<Integer> adapter, JsonWriter writer) throws IOException {
        adapter.toJson(writer, value);
        writer.endObject();
    }

    /** The same as {@link #write}. */
    public static void writeAndFlush(int value, JsonAdapter<Integer> adapter, JsonWriter writer) throws IOException {
        write(value, adapter, writer);
    }
}
