/*
 * Reads and writes ForbiddenItemSyncResponse as a JSON object with the lists Add and Remove, each
 * handled by its own list adapter resolved once from Moshi in the constructor. Both keys are
 * required and neither may be null, while unknown keys are skipped. With no defaults to apply,
 * there is no bitmask or reflection: fromJson collects both lists and calls the constructor
 * directly.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response;

import com.sydara.sydara.v2.shoppinglist.api.sync.request.AddShoppingListItemSyncBody;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

public final class ForbiddenItemSyncResponseJsonAdapter extends JsonAdapter<ForbiddenItemSyncResponse> {
  public final JsonReader.Options options;

  public final JsonAdapter<List<AddShoppingListItemSyncBody>> addAdapter;

  public final JsonAdapter<List<ForbiddenRemoveItemSyncResponse>> removeAdapter;

  public ForbiddenItemSyncResponseJsonAdapter(Moshi moshi) {
    // Index 0 is Add and index 1 is Remove, matching the switch cases below.
    options = JsonReader.Options.of("Add", "Remove");
    addAdapter = moshi.adapter(Types.newParameterizedType(List.class, AddShoppingListItemSyncBody.class),
        EmptySet.INSTANCE, "add");
    removeAdapter = moshi.adapter(Types.newParameterizedType(List.class, ForbiddenRemoveItemSyncResponse.class),
        EmptySet.INSTANCE, "remove");
  }

  public String toString() {
    StringBuilder str$iv = new StringBuilder("GeneratedJsonAdapter(ForbiddenItemSyncResponse)".length() +
        32);
    str$iv.append("GeneratedJsonAdapter(ForbiddenItemSyncResponse)");
    return str$iv.toString();
  }

  @Override
  public ForbiddenItemSyncResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List<AddShoppingListItemSyncBody> add = null;
    List<ForbiddenRemoveItemSyncResponse> remove = null;
    while (reader.hasNext()) {
      // -1 is a name that options does not know; the name and its value are both skipped.
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          add = this.addAdapter.fromJson(reader);
          // An explicit JSON null fails at once, and the error gives both the property name and
          // the JSON key.
          if (add == null) {
            throw Util.unexpectedNull("add", "Add", reader);
          }
          break;
        case 1:
          remove = this.removeAdapter.fromJson(reader);
          if (remove == null) {
            throw Util.unexpectedNull("remove", "Remove", reader);
          }
          break;
      }
    }
    reader.endObject();
    // The keys are checked in order, so when both are absent the error names add.
    if (add == null) {
      throw Util.missingProperty("add", "Add", reader);
    } else if (remove == null) {
      throw Util.missingProperty("remove", "Remove", reader);
    } else {
      return new ForbiddenItemSyncResponse(add, remove);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ForbiddenItemSyncResponse value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("Add");
    // Each field is written directly, key before value, in the order the constructor takes them.
    this.addAdapter.toJson(writer, value_.add);
    writer.name("Remove");
    this.removeAdapter.toJson(writer, value_.remove);
    writer.endObject();
  }
}
