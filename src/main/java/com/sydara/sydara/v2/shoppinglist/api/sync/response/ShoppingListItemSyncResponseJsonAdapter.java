/*
 * Converts ShoppingListItemSyncResponse to and from a JSON object with five required keys. The
 * constructor resolves the adapters from Moshi; Added and Updated share one because both are lists
 * of ShoppingEntitySyncResponse, and Forbidden goes to whatever adapter Moshi supplies for
 * ForbiddenItemSyncResponse. fromJson fills five locals, rejects explicit nulls as they arrive,
 * and after the object closes fails on the first absent key in declaration order. With no defaults
 * there is no mask or reflection, and toJson writes all five keys in the same order.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListItemSyncResponseJsonAdapter extends JsonAdapter<ShoppingListItemSyncResponse> {
  public final JsonReader.Options options;

  public final JsonAdapter<List<ShoppingEntitySyncResponse>> addedAdapter;

  public final JsonAdapter<List<ShoppingItem>> newVersionsAdapter;

  public final JsonAdapter<List<Long>> removedIdsAdapter;

  public final JsonAdapter<ForbiddenItemSyncResponse> forbiddenAdapter;

  public ShoppingListItemSyncResponseJsonAdapter(Moshi moshi) {
    // The index order is the switch order: 0 Added, 1 NewVersions, 2 Updated, 3 Removed, 4
    // Forbidden.
    options = JsonReader.Options.of("Added", "NewVersions",
        "Updated", "Removed", "Forbidden");
    // Also reads and writes Updated, which has no adapter of its own.
    addedAdapter = moshi.adapter(Types.newParameterizedType(List.class, ShoppingEntitySyncResponse.class),
        EmptySet.INSTANCE, "added");
    newVersionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ShoppingItem.class),
        EmptySet.INSTANCE, "newVersions");
    // The elements are boxed Long values, so this adapter yields a list of Long objects.
    removedIdsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Long.class),
        EmptySet.INSTANCE, "removedIds");
    forbiddenAdapter = moshi.adapter(ForbiddenItemSyncResponse.class,
        EmptySet.INSTANCE, "forbidden");
  }

  public String toString() {
    StringBuilder str$iv = new StringBuilder("GeneratedJsonAdapter(ShoppingListItemSyncResponse)".length() +
        32);
    str$iv.append("GeneratedJsonAdapter(ShoppingListItemSyncResponse)");
    return str$iv.toString();
  }

  @Override
  public ShoppingListItemSyncResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List<ShoppingEntitySyncResponse> added = null;
    List<ShoppingItem> newVersions = null;
    List<ShoppingEntitySyncResponse> updated = null;
    List<Long> removedIds = null;
    ForbiddenItemSyncResponse forbidden = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unknown keys are skipped together with their values.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          added = this.addedAdapter.fromJson(reader);
          if (added == null) {
            throw Util.unexpectedNull("added", "Added", reader);
          }
          break;
        case 1:
          newVersions = this.newVersionsAdapter.fromJson(reader);
          if (newVersions == null) {
            throw Util.unexpectedNull("newVersions", "NewVersions", reader);
          }
          break;
        case 2:
          // Reads Updated through addedAdapter because the element type is the same.
          updated = this.addedAdapter.fromJson(reader);
          if (updated == null) {
            throw Util.unexpectedNull("updated", "Updated", reader);
          }
          break;
        case 3:
          // The JSON key Removed maps to the property removedIds, and the error message names
          // both.
          removedIds = this.removedIdsAdapter.fromJson(reader);
          if (removedIds == null) {
            throw Util.unexpectedNull("removedIds", "Removed", reader);
          }
          break;
        case 4:
          // This is the last case, so it needs no break.
          forbidden = this.forbiddenAdapter.fromJson(reader);
          if (forbidden == null) {
            throw Util.unexpectedNull("forbidden", "Forbidden", reader);
          }
      }
    }

    reader.endObject();
    // Only the first missing key is reported: an object that holds only Forbidden fails on added.
    if (added == null) {
      throw Util.missingProperty("added", "Added", reader);
    } else if (newVersions == null) {
      throw Util.missingProperty("newVersions", "NewVersions", reader);
    } else if (updated == null) {
      throw Util.missingProperty("updated", "Updated", reader);
    } else if (removedIds == null) {
      throw Util.missingProperty("removedIds", "Removed", reader);
    } else if (forbidden == null) {
      throw Util.missingProperty("forbidden", "Forbidden", reader);
    } else {
      return new ShoppingListItemSyncResponse(added, newVersions, updated, removedIds, forbidden);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ShoppingListItemSyncResponse value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("Added");
    // The keys are written in the same order as the options table.
    this.addedAdapter.toJson(writer, value_.added);
    writer.name("NewVersions");
    this.newVersionsAdapter.toJson(writer, value_.newVersions);
    writer.name("Updated");
    // Updated uses the same shared adapter as Added.
    this.addedAdapter.toJson(writer, value_.updated);
    writer.name("Removed");
    this.removedIdsAdapter.toJson(writer, value_.removedIds);
    writer.name("Forbidden");
    // Forbidden is written as a nested object by its own adapter before the outer object closes.
    this.forbiddenAdapter.toJson(writer, value_.forbidden);
    writer.endObject();
  }
}
