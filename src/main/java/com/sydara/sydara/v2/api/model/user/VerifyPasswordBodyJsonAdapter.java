/*
 * Reads and writes VerifyPasswordBody as a JSON object with one required string member, password.
 * fromJson skips every other member and fails if password is null or absent. toJson writes exactly
 * that one member.
 */
package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyPasswordBodyJsonAdapter extends JsonAdapter<VerifyPasswordBody> {

    /**
     * Index 0 is password; selectName returns -1 for any other name.
     */
    public final JsonReader.Options options = JsonReader.Options.of("password");

    public final JsonAdapter<String> stringAdapter;

    @Override
    public void toJson(JsonWriter writer, VerifyPasswordBody body) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(body, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("password");
        this.stringAdapter.toJson(writer, body.password);
        writer.endObject();
    }

    @Override
    public VerifyPasswordBody fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String password = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                // The assignment happens only for index 0. A JSON null there fails at once, and a
                // later duplicate key overwrites an earlier value.
                if (selectName == 0 && (password = this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("password", "password", reader);
                }
            } else {
                // Skipping the name and then its value keeps the reader lined up on the next
                // member.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // This is reached only after endObject, so an object such as {"other":1} is fully consumed
        // before missingProperty reports password.
        if (password != null) {
            return new VerifyPasswordBody(password);
        }
        throw Util.missingProperty("password", "password", reader);
    }

    @Override
    public String toString() {
        // Builds "GeneratedJsonAdapter(VerifyPasswordBody)". The 38 is only an initial capacity,
        // and the builder grows as needed.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("VerifyPasswordBody");
        sb.append(')');
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    public VerifyPasswordBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "password");
        this.stringAdapter = adapter;
    }
}
