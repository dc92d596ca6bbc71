/*
 * Converts JSON objects with the keys Id, LocalId and Version to ShoppingEntitySyncResponse and
 * back. Both id keys are read through one long adapter and Version through an int adapter, and
 * explicit nulls are rejected as they arrive. A bitmask tracks which keys were seen: with all
 * three present the public constructor is used, and otherwise a reflected constructor that fills
 * in defaults is cached on first use and given the mask. toJson names Id and then delegates each
 * value, with its adapter and the writer, to helper calls.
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

public final class ShoppingEntitySyncResponseJsonAdapter extends JsonAdapter<ShoppingEntitySyncResponse> {
  public final JsonReader.Options options;

  public final JsonAdapter<Long> longAdapter;

  public final JsonAdapter<Integer> versionAdapter;

  public volatile Constructor<ShoppingEntitySyncResponse> constructorRef;

  public ShoppingEntitySyncResponseJsonAdapter(Moshi moshi) {
    // selectName returns 0 for Id, 1 for LocalId and 2 for Version, and the switch relies on this
    // order.
    options = JsonReader.Options.of("Id", "LocalId", "Version");
    longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "id");
    versionAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "version");
  }

  public String toString() {
    StringBuilder str$iv = new StringBuilder("GeneratedJsonAdapter(ShoppingEntitySyncResponse)".length() +
        32);
    str$iv.append("GeneratedJsonAdapter(ShoppingEntitySyncResponse)");
    return str$iv.toString();
  }

  @Override
  public ShoppingEntitySyncResponse fromJson(JsonReader reader) throws IOException {
    try {
      // These defaults reach the constructor for keys that are never read; on the mask path they
      // are overridden.
      long id = 0;
      long localId = 0;
      int version = 0;
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // All bits start set; clearing bit 0, 1 or 2 records that Id, LocalId or Version was read.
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
            // -2 is ~1, which clears the Id bit.
            mask &= -2;
            break;
          case 1:
            Long localIdValue = this.longAdapter.fromJson(reader);
            if (localIdValue == null) {
              throw Util.unexpectedNull("localId", "LocalId", reader);
            } else {
              localId = localIdValue.longValue();
            }
            // -3 is ~2, which clears the LocalId bit.
            mask &= -3;
            break;
          case 2:
            Integer versionValue = this.versionAdapter.fromJson(reader);
            if (versionValue == null) {
              throw Util.unexpectedNull("version", "Version", reader);
            } else {
              version = versionValue.intValue();
            }
            // -5 is ~4, which clears the Version bit.
            mask &= -5;
            break;
        }
      }
      reader.endObject();
      // -8 (binary ...11111000) means all three bits were cleared. Example: an object with only Id
      // gives -1 & -2 = -2, so bits 1 and 2 are still set and localId and version are left to the
      // defaults constructor.
      if (mask == -8) {
        return new ShoppingEntitySyncResponse(id, localId, version);
      } else {
        // Some properties were absent: use the synthetic constructor that applies the defaults
        Constructor cachedConstructor = this.constructorRef;
        Constructor constructor;
        constructor = cachedConstructor;
        if (cachedConstructor == null) {
          // The order must be long, long, int for the properties, then the int mask, then the
          // marker type, or the reflective lookup fails.
          Class[] parameterTypes = new Class[]{Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
          cachedConstructor = ShoppingEntitySyncResponse.class.getDeclaredConstructor(parameterTypes);
          this.constructorRef = cachedConstructor;
          constructor = cachedConstructor;
        }

        Constructor localConstructor = constructor;
        // The mask decides which of these arguments the constructor replaces with defaults.
        Object result = localConstructor.newInstance(id, localId, version, mask, null);
        Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…torMarker */ null\n      )");
        return (ShoppingEntitySyncResponse) result;
      }
    } catch (Throwable thrown) {
      // Reflection's checked exceptions and the data errors thrown above both pass through
      // unwrapped.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ShoppingEntitySyncResponse value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("Id");
    // Only Id is named directly; each helper call gets a value, the long adapter, the writer and
    // the next key's name.
    BrochureProgressHelper.applyProgress(value_.getId(), this.longAdapter, writer, "LocalId");
    BrochureProgressHelper.applyProgress(value_.getLocalId(), this.longAdapter, writer, "Version");
    // Version is handed to a separate helper along with the int adapter and the writer.
    FrameWriter.writeAndFlush(value_.getVersion(), this.versionAdapter, writer);
  }

  /**
   * Throws its argument typed as T, which is unchecked at run time, so checked exceptions escape
   * without a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
