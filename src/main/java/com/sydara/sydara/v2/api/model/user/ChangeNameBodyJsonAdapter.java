/*
 * Converts ChangeNameBody to and from JSON with the keys FirstName and LastName, both required.
 * fromJson matches names against the options table, fails at once on an explicit null and ignores
 * other keys. Once the object is closed, it fails for a missing key before calling the
 * constructor. toJson writes FirstName, then LastName, from the body's final fields.
 */
package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeNameBodyJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("FirstName", "LastName");
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ChangeNameBody");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    @Override
    public Object fromJson(JsonReader reader) throws java.io.IOException {
        int index;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // name holds FirstName. The error messages below call it name, the Kotlin parameter,
        // alongside the JSON key.
        String name = null;
        String lastName = null;
        while (reader.hasNext()) {
            index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                // Skipping both the name and its value keeps the reader positioned at the next
                // member.
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    lastName = this.stringAdapter.fromJson(reader);
                    // Example: {"FirstName":"A","LastName":null} fails here with a message naming
                    // lastName and LastName.
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "LastName", reader);
                    }
                }
            } else {
                name = this.stringAdapter.fromJson(reader);
                if (name == null) {
                    throw Util.unexpectedNull("name", "FirstName", reader);
                }
            }
        }
        reader.endObject();
        // FirstName is checked first, so {} is reported as a missing name/FirstName. Both values
        // must be non-null for the constructor's own checks to pass.
        if (name == null) {
            throw Util.missingProperty("name", "FirstName", reader);
        } else if (lastName != null) {
            return new ChangeNameBody(name, lastName);
        } else {
            throw Util.missingProperty("lastName", "LastName", reader);
        }
    }

    public ChangeNameBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        ChangeNameBody changeNameBody = (ChangeNameBody) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses a null body before any output is written, so no partial object appears.
        Objects.requireNonNull(changeNameBody, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("FirstName");
        this.stringAdapter.toJson(writer, changeNameBody.firstName);
        writer.name("LastName");
        this.stringAdapter.toJson(writer, changeNameBody.lastName);
        writer.endObject();
    }
}
