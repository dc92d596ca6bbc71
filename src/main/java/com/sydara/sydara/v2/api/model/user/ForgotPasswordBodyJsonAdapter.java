/*
 * Maps between JSON objects with a single email key and ForgotPasswordBody. fromJson ignores other
 * keys and requires email to be present and non-null before building the body. toJson writes the
 * email back under the same key.
 */
package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Generated Moshi JSON adapter to parse {@code ForgotPasswordBody}.
 */
public final class ForgotPasswordBodyJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;

  public ForgotPasswordBodyJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Built once in the constructor and reused, so each read matches names against a prepared
    // table.
    this.options = JsonReader.Options
            .of("email");
    // The last argument is the field name Moshi uses in this adapter's error messages.
    JsonAdapter<String> adapter = moshi.adapter(String.class,
            EmptySet.INSTANCE, "email");
    this.stringAdapter = adapter;

  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(36);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("ForgotPasswordBody");
    stringBuilder.append(')');
    String reader = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(reader, "StringBuilder(capacity).\u2026builderAction).toString()");
    return reader;
  }

  @Override
  public Object fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    String email = null;
    reader.beginObject();
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      // Any name other than email returns -1; skipping both the name and the value keeps the
      // reader aligned on the next entry.
      if (index == -1) {
        reader.skipName();
        reader.skipValue();
      } else if (index == 0) {
        email = this.stringAdapter.fromJson(reader);
        // A JSON null for email fails immediately.
        if (email == null) {
          throw Util.unexpectedNull("email", "email", reader);
        }
      }

    }
    reader.endObject();
    // A missing email key, as in {}, fails only after endObject has consumed the whole object.
    if (email == null) {
      throw Util.missingProperty("email", "email", reader);
    }

    return new ForgotPasswordBody(email);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
    ForgotPasswordBody obj = (ForgotPasswordBody) value;
    Intrinsics.checkNotNullParameter(writer, "writer");

    // Null bodies are refused; wrapping with nullSafe() is needed to write JSON null.
    Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("email");
    this.stringAdapter.toJson(writer, obj.email);
    writer.endObject();
  }
}
