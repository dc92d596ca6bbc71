package common;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Steps of the generated Moshi writers that several fields share: the value of one field, then the name of the next.
 */
public final class JsonWriteHelper {
    private JsonWriteHelper() {
    }

    /** Writes value with the adapter as the current field's value, then nextName as the next field's name. */
    public static void writeIntThenName(int value, JsonAdapter<Integer> adapter, JsonWriter writer, String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }
}
