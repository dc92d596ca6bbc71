/*
 * Converts between CreatedShoppingListSyncResponse and JSON objects with the keys Id, LocalId and
 * Items, using Moshi. The constructor resolves one long adapter, which both numeric keys share,
 * and one list adapter for Items. fromJson matches each incoming name against a fixed options
 * table by index. While it reads, a bitmask records which numeric keys appeared: if both did, it
 * calls the public constructor; otherwise it looks up the defaults-applying constructor once by
 * reflection and caches it in a volatile field. Items has no default, so fromJson fails on either
 * path when Items is absent.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import app.brochure.loader.BrochureProgressHelper;

import kotlin.collections.EmptySet;

public final class CreatedShoppingListSyncResponseJsonAdapter extends JsonAdapter<CreatedShoppingListSyncResponse> {
  /**
   * The key order fixes the indices that selectName returns: 0 is Id, 1 is LocalId and 2 is Items,
   * so reordering these keys means renumbering the switch cases.
   */
  public final JsonReader.Options options;

  /**
   * Id and LocalId share this adapter because both are longs; it returns a boxed Long, which may
   * be null, so each use is null-checked.
   */
  public final JsonAdapter<Long> longAdapter;

  public final JsonAdapter<List<ShoppingEntitySyncResponse>> itemsAdapter;

  /**
   * Stays null until the first object that lacks a numeric key. It is volatile so that other
   * threads see a value once it is stored; if two threads race, the lookup just runs twice.
   */
  public volatile Constructor<CreatedShoppingListSyncResponse> constructorRef;

  public CreatedShoppingListSyncResponseJsonAdapter(Moshi moshi) {
    options = JsonReader.Options.of("Id", "LocalId", "Items");
    longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "id");
    itemsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ShoppingEntitySyncResponse.class),
        EmptySet.INSTANCE, "items");
  }

  /**
   * The builder is sized to the label length plus 32, but only the label is appended, so the
   * result is the label alone.
   */
  public String toString() {
    StringBuilder str$iv = new StringBuilder("GeneratedJsonAdapter(CreatedShoppingListSyncResponse)".length() +
        32);
    str$iv.append("GeneratedJsonAdapter(CreatedShoppingListSyncResponse)");
    return str$iv.toString();
  }

  @Override
  public CreatedShoppingListSyncResponse fromJson(JsonReader reader) throws IOException {
    try {
      long id = 0;
      long localId = 0;
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Starts with every bit set; each numeric key that is read clears its own bit, so a bit
      // still set afterwards marks an absent property.
      int mask = -1;
      List<ShoppingEntitySyncResponse> items = null;
      while (reader.hasNext()) {
        // -1 means the name is not in options; the reader has not consumed that name, which is why
        // skipName comes before skipValue.
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            Long idValue = this.longAdapter.fromJson(reader);
            if (idValue == null) {
              throw Util.unexpectedNull("id", "Id", reader);
            } else {
              id = idValue.longValue();
            }
            // ~1 is -2, so this clears bit 0 and leaves the other bits as they were.
            mask &= ~1;
            break;
          case 1:
            Long localIdValue = this.longAdapter.fromJson(reader);
            if (localIdValue == null) {
              throw Util.unexpectedNull("localId", "LocalId", reader);
            } else {
              localId = localIdValue.longValue();
            }
            mask &= ~2;
            break;
          case 2:
            items = this.itemsAdapter.fromJson(reader);
            if (items == null) {
              throw Util.unexpectedNull("items", "Items", reader);
            }
            break;
        }
      }
      reader.endObject();
      // -1 with bits 0 and 1 cleared is -4 (binary ...11111100), meaning Id and LocalId were both
      // read. Items never touches the mask and is checked on its own.
      if (mask == -4) {
        if (items == null) {
          throw Util.missingProperty("items", "Items", reader);
        } else {
          return new CreatedShoppingListSyncResponse(id, localId, items);
        }
      } else {
        // Some properties were absent: use the synthetic constructor that applies the defaults
        Constructor cachedConstructor = this.constructorRef;
        Constructor constructor;
        constructor = cachedConstructor;
        if (cachedConstructor == null) {
          // The signature is the three property types, then the int mask, then the marker type
          // that sets this constructor apart from the public one.
          Class[] parameterTypes = new Class[]{Long.TYPE, Long.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
          cachedConstructor = CreatedShoppingListSyncResponse.class.getDeclaredConstructor(parameterTypes);
          this.constructorRef = cachedConstructor;
          constructor = cachedConstructor;
        }

        Constructor localConstructor = constructor;
        // Items has no default, so it is still required on the mask path.
        if (items == null) {
          throw Util.missingProperty("items", "Items", reader);
        }
        // Example: with only LocalId and Items present, the mask is -1 & -3 = -3, so bit 0 is
        // still set and the constructor supplies the default for id, ignoring the 0 passed here.
        Object result = localConstructor.newInstance(id, localId, items, mask, null);
        Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…torMarker */ null\n      )");
        return (CreatedShoppingListSyncResponse) result;
      }
    } catch (Throwable thrown) {
      // Every Throwable, including the missing or null property errors above and any reflective
      // exception, leaves through rethrow unchanged.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, CreatedShoppingListSyncResponse value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("Id");
    // Only Id is named directly; each helper call receives a value, the long adapter, the writer
    // and the name of the key that comes next.
    BrochureProgressHelper.applyProgress(value_.getId(), this.longAdapter, writer, "LocalId");
    BrochureProgressHelper.applyProgress(value_.getLocalId(), this.longAdapter, writer, "Items");
    this.itemsAdapter.toJson(writer, value_.getItems());
    writer.endObject();
  }

  /**
   * The cast to the type parameter is unchecked at run time, so a checked Throwable escapes
   * without being wrapped; the RuntimeException return type only lets callers write "throw".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
