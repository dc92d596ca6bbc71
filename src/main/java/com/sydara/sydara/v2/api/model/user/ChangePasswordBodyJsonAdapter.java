/*
 * Converts between JSON objects with the keys oldPassword, newPassword and confirmPassword and
 * ChangePasswordBody values. The constructor sets up the key table and one String adapter, and
 * both directions reuse that adapter for all three fields. fromJson fills one local per key. It
 * rejects an explicit null at once and a missing key after the object closes. toJson writes the
 * three keys in a fixed order.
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
 * {@code Moshi} JSON adapter to parse the required {@code ChangePasswordBody} for the API.
 */
public final class ChangePasswordBodyJsonAdapter extends JsonAdapter {
  /**
   * Key table whose index order (0 oldPassword, 1 newPassword, 2 confirmPassword) must match the
   * case labels in fromJson.
   */
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;

  public ChangePasswordBodyJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options
            .of("oldPassword", "newPassword", "confirmPassword");
    // A single String adapter with no qualifier annotations serves all three fields, since they
    // share one type.
    JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "oldPassword");
    this.stringAdapter = adapter;

  }

  @Override
  public String toString() {
    // The capacity is only a sizing hint, and the builder grows if needed; the result is
    // "GeneratedJsonAdapter(ChangePasswordBody)".
    StringBuilder stringBuilder = new StringBuilder(36);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("ChangePasswordBody");
    stringBuilder.append(')');
    String reader = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(reader, "StringBuilder(capacity).\u2026builderAction).toString()");
    return reader;
  }

  @Override
  public Object fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String oldPassword = null;
    String newPassword = null;
    String confirmPassword = null;

    while (reader.hasNext()) {
      // Returns the matched key's position in options, or -1 for any other name; in that case the
      // name is still unread, hence skipName before skipValue.
      int index = reader.selectName(options);
      switch (index) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          oldPassword = stringAdapter.fromJson(reader);
          // A key that is present with a JSON null value fails here, rather than reaching the
          // missing-property checks after the loop.
          if (oldPassword == null) {
            throw Util
                    .unexpectedNull("oldPassword", "oldPassword", reader);
          }
          break;
        case 1:
          newPassword = stringAdapter.fromJson(reader);
          if (newPassword == null) {
            throw Util
                    .unexpectedNull("newPassword", "newPassword", reader);
          }
          break;
        case 2:
          confirmPassword = stringAdapter.fromJson(reader);
          if (confirmPassword == null) {
            throw Util
                    .unexpectedNull("confirmPassword", "confirmPassword", reader);
          }

      }
    }
    reader.endObject();
    // Runs only after the whole object is consumed, so a key that never appeared still has a null
    // local and fails here; if a key repeats, the last value wins.
    if (oldPassword == null) {
      throw Util.missingProperty("oldPassword", "oldPassword", reader);
    }
    if (newPassword == null) {
      throw Util.missingProperty("newPassword", "newPassword", reader);
    }
    if (confirmPassword == null) {
      throw Util
              .missingProperty("confirmPassword", "confirmPassword", reader);
    }
    return new ChangePasswordBody(oldPassword, newPassword, confirmPassword);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
    ChangePasswordBody obj = (ChangePasswordBody) value;
    Intrinsics.checkNotNullParameter(writer, "writer");

    // Writing a null body is refused; callers that need JSON null output must wrap this adapter
    // with nullSafe().
    Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("oldPassword");
    this.stringAdapter.toJson(writer, obj.oldPassword);
    writer.name("newPassword");
    this.stringAdapter.toJson(writer, obj.newPassword);
    writer.name("confirmPassword");
    this.stringAdapter.toJson(writer, obj.confirmPassword);
    writer.endObject();
  }
}
