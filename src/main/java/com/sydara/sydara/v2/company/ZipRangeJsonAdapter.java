/*
 * Converts a ZipRange to and from a JSON object with integer fields "start" and "end" through
 * Moshi. Reading matches each key against a fixed options table and reads both values with one
 * shared int adapter. It skips unknown keys and builds the range only after the object closes.
 * Writing always emits "start" and then "end".
 */
package com.sydara.sydara.v2.company;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlininternal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class ZipRangeJsonAdapter extends JsonAdapter {
   public final JsonAdapter<Integer> intAdapter;
   /**
    * selectName returns 0 for "start", 1 for "end" and -1 for any other key, so the order here
    * must match the branches in fromJson.
    */
   public final JsonReader.Options options = JsonReader.Options.of("start", "end");

   public ZipRangeJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.h(moshi, "moshi");
      // A single int adapter decodes and encodes both fields.
      this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "start");
   }

   @Override
   public Object fromJson(JsonReader reader) throws java.io.IOException {
      Intrinsics.h(reader, "reader");
      reader.beginObject();
      Integer start = null;
      Integer end = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  end = this.intAdapter.fromJson(reader);
                  // A JSON null for "end" fails right away and is never stored, so a null can
                  // never reach the ZipRange constructor.
                  if (end == null) {
                     throw Util.unexpectedNull("end", "end", reader);
                  }
               }
            } else {
               // If "start" appears twice, the later value overwrites the earlier one. The same
               // holds for "end".
               start = this.intAdapter.fromJson(reader);
               if (start == null) {
                  throw Util.unexpectedNull("start", "start", reader);
               }
            }
         } else {
            // For an unknown key, both the name and its value are skipped so the reader stays
            // positioned at the next key.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Missing fields are checked only after endObject. For example, {"start": 3} is read to the
      // end and then fails because "end" is missing.
      if (start == null) {
         throw Util.missingProperty("start", "start", reader);
      } else {
         int startValue = start;
         if (end == null) {
            throw Util.missingProperty("end", "end", reader);
         } else {
            int endValue = end;
            return new ZipRange(startValue, endValue);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
      ZipRange range = (ZipRange)value;
      Intrinsics.h(writer, "writer");
      // Null values are rejected rather than written as JSON null.
      Objects.requireNonNull(range, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("start");
      this.intAdapter.toJson(writer, range.getStart());
      writer.name("end");
      this.intAdapter.toJson(writer, range.getEnd());
      writer.endObject();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(32);
      builder.append("GeneratedJsonAdapter(ZipRange)");
      Intrinsics.g(builder, "StringBuilder(capacity).\u2026builderAction).toString()");
      return builder.toString();
   }
}
