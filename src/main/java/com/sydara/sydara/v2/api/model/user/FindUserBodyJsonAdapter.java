/*
 * Converts between a JSON object with a single query key and FindUserBody. fromJson skips other
 * keys and throws if query is absent or null, so every body it builds holds a non-null query.
 * toJson writes that one key back.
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
 * {@code Moshi} JSON adapter to parse the required {@code FindUserBody} for the API.
 */
public final class FindUserBodyJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;

  public FindUserBodyJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Single-entry table, so selectName yields 0 for query and -1 for any other key.
    this.options = JsonReader.Options
            .of("query");
    JsonAdapter<String> adapter = moshi.adapter(String.class,
            EmptySet.INSTANCE, "query");
    this.stringAdapter = adapter;

  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(29);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("FindUserBody");
    stringBuilder.append(')');
    String reader = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(reader, "StringBuilder(capacity).\u2026builderAction).toString()");
    return reader;
  }

  @Override
  public Object fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    // Stays null until a query key is read; a repeated key overwrites it.
    String query = null;
    reader.beginObject();
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      // Unknown keys are consumed whole, name then value, so the loop can advance to the next
      // entry.
      if (index == -1) {
        reader.skipName();
        reader.skipValue();
      } else if (index == 0) {
        query = this.stringAdapter.fromJson(reader);
        if (query == null) {
          // Covers {"query":null}; a JSON null for a required field is an error, not a missing
          // value.
          throw Util.unexpectedNull("query", "query", reader);
        }
      }
    }
    reader.endObject();
    // Covers {} and objects that hold only unrecognised keys.
    if (query == null) {
      throw Util.missingProperty("query", "query", reader);
    }
    return new FindUserBody(query);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
    FindUserBody obj = (FindUserBody) value;
    Intrinsics.checkNotNullParameter(writer, "writer");

    // Null bodies are refused; wrap with nullSafe() to emit JSON null.
    Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("query");
    this.stringAdapter.toJson(writer, obj.query);
    writer.endObject();
  }
}
