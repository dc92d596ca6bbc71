/*
 * Maps JSON objects with the keys Id, ShoppingListId and Version to
 * ForbiddenRemoveItemSyncResponse and back. One long adapter serves both id keys and an int
 * adapter serves Version. Each key that is present is null-checked, unboxed, and clears its own
 * bit in a mask. When all three keys arrive, fromJson calls the public constructor; otherwise it
 * looks up a defaults-applying constructor by reflection once, caches it in a volatile field and
 * passes it the mask. toJson names Id and then hands each value, with its adapter and the writer,
 * to helper calls.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

import app.api.FrameWriter;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import app.brochure.loader.BrochureProgressHelper;

public final class ForbiddenRemoveItemSyncResponseJsonAdapter extends JsonAdapter<ForbiddenRemoveItemSyncResponse> {
  public final JsonReader.Options options;

  public final JsonAdapter<Long> longAdapter;

  public final JsonAdapter<Integer> versionAdapter;

  public volatile Constructor<ForbiddenRemoveItemSyncResponse> constructorRef;

  public ForbiddenRemoveItemSyncResponseJsonAdapter(Moshi moshi) {
    // Indices: 0 is Id, 1 is ShoppingListId and 2 is Version.
    options = JsonReader.Options.of("Id", "ShoppingListId", "Version");
    longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "id");
    versionAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "version");
  }

  public String toString() {
    StringBuilder str$iv = new StringBuilder("GeneratedJsonAdapter(ForbiddenRemoveItemSyncResponse)".length() +
        32);
    str$iv.append("GeneratedJsonAdapter(ForbiddenRemoveItemSyncResponse)");
    return str$iv.toString();
  }

  @Override
  public ForbiddenRemoveItemSyncResponse fromJson(JsonReader reader) throws IOException {
    try {
      // These zero placeholders are what the constructor receives for any key that never appears.
      long id = 0;
      long shoppingListId = 0;
      int version = 0;
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Every bit is set at the start; bit 0 stands for Id, bit 1 for ShoppingListId and bit 2 for
      // Version.
      int mask = -1;
      while (reader.hasNext()) {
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
            // -2, -3 and -5 equal ~1, ~2 and ~4, so each clears only the bit for its own key.
            mask &= -2;
            break;
          case 1:
            Long shoppingListIdValue = this.longAdapter.fromJson(reader);
            if (shoppingListIdValue == null) {
              throw Util.unexpectedNull("shoppingListId", "ShoppingListId", reader);
            } else {
              shoppingListId = shoppingListIdValue.longValue();
            }
            mask &= -3;
            break;
          case 2:
            Integer versionValue = this.versionAdapter.fromJson(reader);
            if (versionValue == null) {
              throw Util.unexpectedNull("version", "Version", reader);
            } else {
              version = versionValue.intValue();
            }
            mask &= -5;
            break;
        }
      }
      reader.endObject();
      // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. Example: only Id and
      // Version give -1 & -2 & -5 = -6, where bit 1 is still set, so shoppingListId counts as
      // absent and fromJson takes the else branch.
      if (mask == -8) {
        return new ForbiddenRemoveItemSyncResponse(id, shoppingListId, version);
      } else {
        // Some properties were absent: use the synthetic constructor that applies the defaults
        Constructor cachedConstructor = this.constructorRef;
        Constructor constructor;
        constructor = cachedConstructor;
        if (cachedConstructor == null) {
          // The signature is the three property types, then the int mask, then the marker type; if
          // it does not match a declared constructor, getDeclaredConstructor throws
          // NoSuchMethodException, which rethrow passes on.
          Class[] parameterTypes = new Class[]{Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
          cachedConstructor = ForbiddenRemoveItemSyncResponse.class.getDeclaredConstructor(parameterTypes);
          this.constructorRef = cachedConstructor;
          constructor = cachedConstructor;
        }

        Constructor localConstructor = constructor;
        // Set bits in mask tell the constructor which arguments to replace with defaults, and the
        // zero placeholders in those positions are ignored.
        Object result = localConstructor.newInstance(id, shoppingListId, version, mask, null);
        Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…torMarker */ null\n      )");
        return (ForbiddenRemoveItemSyncResponse) result;
      }
    } catch (Throwable thrown) {
      // Any Throwable, whether a data error from above or a reflection failure, is rethrown as it
      // is, without wrapping.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ForbiddenRemoveItemSyncResponse value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("Id");
    // Each helper call receives an id value, the long adapter, the writer and the name of the key
    // that follows.
    BrochureProgressHelper.applyProgress(value_.getId(), this.longAdapter, writer, "ShoppingListId");
    BrochureProgressHelper.applyProgress(value_.getShoppingListId(), this.longAdapter, writer, "Version");
    // Version is passed with the int adapter and the writer to a separate helper.
    FrameWriter.writeAndFlush(value_.getVersion(), this.versionAdapter, writer);
  }

  /**
   * An unchecked generic cast lets checked exceptions pass the compiler without a throws clause;
   * the return type exists only so callers can write "throw".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
