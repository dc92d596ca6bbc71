/*
 * Reads and writes ChangeEmailBody as a JSON object with the keys newEmail and token, both
 * required strings. fromJson stores each matched value in a local, rejects an explicit null at
 * once and skips unknown names. After the object closes, it throws for whichever required key
 * never appeared before building the body. toJson writes both keys in a fixed order.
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

public final class ChangeEmailBodyJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is newEmail and index 1 is token, matching the branches in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("newEmail", "token");
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        // Capacity 39 covers the 37-character result.
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ChangeEmailBody");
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
        // Both start null. After the loop, null means the key never appeared, since an explicit
        // null throws inside the loop.
        String token = null;
        String newEmail = null;
        while (reader.hasNext()) {
            index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    // A duplicate token key overwrites the earlier value.
                    token = this.stringAdapter.fromJson(reader);
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader);
                    }
                }
            } else {
                newEmail = this.stringAdapter.fromJson(reader);
                // Reports the Kotlin property name and the JSON key, which here are both newEmail.
                if (newEmail == null) {
                    throw Util.unexpectedNull("newEmail", "newEmail", reader);
                }
            }
        }
        reader.endObject();
        // newEmail is checked before token, so an empty object {} reports newEmail as missing.
        if (newEmail == null) {
            throw Util.missingProperty("newEmail", "newEmail", reader);
        } else if (token != null) {
            return new ChangeEmailBody(newEmail, token);
        } else {
            throw Util.missingProperty("token", "token", reader);
        }
    }

    public ChangeEmailBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One non-null String adapter serves both fields.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "newEmail");
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        ChangeEmailBody changeEmailBody = (ChangeEmailBody) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(changeEmailBody, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("newEmail");
        this.stringAdapter.toJson(writer, changeEmailBody.newEmail);
        writer.name("token");
        this.stringAdapter.toJson(writer, changeEmailBody.token);
        writer.endObject();
    }
}
