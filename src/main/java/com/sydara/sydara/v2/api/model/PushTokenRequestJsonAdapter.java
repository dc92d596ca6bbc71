/*
 * Converts PushTokenRequest to and from a JSON object with the keys uniqueDeviceId and pushToken.
 * fromJson walks the object's names, matches each against the options table by index, fills local
 * variables, and builds the request once the object closes. toJson writes both keys in a fixed
 * order. Both values go through one nullable String adapter that the constructor obtains from
 * Moshi.
 */
package com.sydara.sydara.v2.api.model;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenRequestJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is uniqueDeviceId and index 1 is pushToken, and the branches in fromJson depend on
     * this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("uniqueDeviceId", "pushToken");
    public final JsonAdapter<String> nullableStringAdapter;

    @Override
    public Object fromJson(JsonReader reader) throws java.io.IOException {
        int index;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String uniqueDeviceId = null;
        String pushToken = null;
        while (reader.hasNext()) {
            index = reader.selectName(this.options);
            // A result of -1 means the name is not in options. Both the name and its value are
            // skipped, so unknown keys do not fail parsing.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    pushToken = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // A repeated key overwrites the earlier value. A missing key leaves null, and so
                // does an explicit JSON null.
                uniqueDeviceId = this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new PushTokenRequest(uniqueDeviceId, pushToken);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        PushTokenRequest pushTokenRequest = (PushTokenRequest) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(pushTokenRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("uniqueDeviceId");
        this.nullableStringAdapter.toJson(writer, pushTokenRequest.uniqueDeviceId);
        writer.name("pushToken");
        this.nullableStringAdapter.toJson(writer, pushTokenRequest.pushToken);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 40 fits the 38-character result.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PushTokenRequest");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    public PushTokenRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "uniqueDeviceId");
    }
}
