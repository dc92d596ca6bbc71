/*
 * Converts a ResetPasswordBody to and from a JSON object with four string members: email,
 * password, confirmPassword and token. toJson writes all four in that fixed order. fromJson
 * accepts them in any order, skips unknown names, and builds the body only after the object is
 * closed. One String adapter, obtained from Moshi in the constructor, reads and writes every
 * member.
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

public final class ResetPasswordBodyJsonAdapter extends JsonAdapter<ResetPasswordBody> {

    /**
     * The order of the names fixes the indices that selectName returns: 0 email, 1 password, 2
     * confirmPassword, 3 token. Any name not listed gives -1.
     */
    public final JsonReader.Options options = JsonReader.Options.of("email", "password", "confirmPassword", "token");

    public final JsonAdapter<String> stringAdapter;

    @Override
    public void toJson(JsonWriter writer, ResetPasswordBody body) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null body fails here with a NullPointerException instead of being written as JSON
        // null.
        Objects.requireNonNull(body, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("email");
        this.stringAdapter.toJson(writer, body.email);
        writer.name("password");
        this.stringAdapter.toJson(writer, body.password);
        writer.name("confirmPassword");
        this.stringAdapter.toJson(writer, body.confirmPassword);
        writer.name("token");
        this.stringAdapter.toJson(writer, body.token);
        writer.endObject();
    }

    @Override
    public ResetPasswordBody fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String token = null;
        String confirmPassword = null;
        String email = null;
        String password = null;
        // Each recognised name overwrites its local, so when a key repeats, the last value wins.
        // An explicit JSON null for any member fails at once with unexpectedNull.
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    email = this.stringAdapter.fromJson(reader);
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader);
                    }
                } else if (selectName == 1) {
                    password = this.stringAdapter.fromJson(reader);
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader);
                    }
                } else if (selectName == 2) {
                    confirmPassword = this.stringAdapter.fromJson(reader);
                    if (confirmPassword == null) {
                        throw Util.unexpectedNull("confirmPassword", "confirmPassword", reader);
                    }
                } else if (selectName == 3 && (token = this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("token", "token", reader);
                }
            } else {
                // Both skips are needed. skipName consumes the unknown name and skipValue consumes
                // its value, which leaves the reader at the next name or at the end of the object.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absence is checked only after endObject, in the order email, password, confirmPassword,
        // token. For example, a body missing both password and token reports password.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader);
        } else if (password == null) {
            throw Util.missingProperty("password", "password", reader);
        } else if (confirmPassword == null) {
            throw Util.missingProperty("confirmPassword", "confirmPassword", reader);
        } else if (token != null) {
            return new ResetPasswordBody(email, password, confirmPassword, token);
        } else {
            throw Util.missingProperty("token", "token", reader);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("ResetPasswordBody");
        sb.append(')');
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    public ResetPasswordBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The field name given to Moshi only labels this lookup; the same adapter still serves all
        // four members.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "email");
        this.stringAdapter = adapter;
    }
}
