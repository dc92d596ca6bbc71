/*
 * Maps between a JSON object with a single PhoneNumber key and ChangePhoneBody. fromJson keeps
 * only that key, skipping any other, and requires it to be present and non-null. toJson writes the
 * value back under the same capitalised key.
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
 * {@code Moshi} JSON adapter to parse the required {@code ChangePhoneBody} for the API.
 */
public final class ChangePhoneBodyJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;

  public ChangePhoneBodyJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The JSON key is PhoneNumber, while error messages name the constructor parameter number.
    this.options = JsonReader.Options
            .of("PhoneNumber");

    JsonAdapter<String> adapter = moshi.adapter(String.class,
            EmptySet.INSTANCE, "number");
    this.stringAdapter = adapter;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(35);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("ChangePhoneBody");
    stringBuilder.append(')');
    String reader = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(reader, "StringBuilder(capacity).\u2026builderAction).toString()");
    return reader;
  }

  @Override
  public Object fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String phoneNumber = null;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      // -1 means a key other than PhoneNumber, so its name and value are both discarded.
      if (index == -1) {
        reader.skipName();
        reader.skipValue();
      } else if (index == 0) {
        phoneNumber = stringAdapter.fromJson(reader);
        if (phoneNumber == null) {
          // An explicit null, e.g. {"PhoneNumber":null}, fails here, reporting property number and
          // JSON name PhoneNumber.
          throw Util.unexpectedNull("number", "PhoneNumber", reader);
        }
      }
    }
    reader.endObject();
    // An empty object {} or one with only unknown keys ends the loop with phoneNumber still null.
    if (phoneNumber == null) {
      throw Util.missingProperty("number", "PhoneNumber", reader);
    }
    return new ChangePhoneBody(phoneNumber);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
    ChangePhoneBody obj = (ChangePhoneBody) value;
    Intrinsics.checkNotNullParameter(writer, "writer");

    // Null values are refused; wrap the adapter with nullSafe() to allow writing JSON null.
    Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Spelled with a capital P to match the name matched when reading.
    writer.name("PhoneNumber");
    this.stringAdapter.toJson(writer, obj.phoneNumber);
    writer.endObject();
  }
}
