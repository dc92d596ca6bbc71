/*
 * Reads and writes SearchSuggestionResult as a JSON object holding three suggestion lists,
 * "brands", "users" and "products", through one shared list adapter. While reading, each
 * recognised key clears one bit of a mask. If all three keys were seen, the plain three-argument
 * constructor is called. Otherwise a defaults-aware constructor is found by reflection, cached,
 * and called with the mask so unset lists get their defaults. Writing always emits all three keys
 * in a fixed order.
 */
package com.sydara.sydara.v2.search.suggestion;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlininternal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class SearchSuggestionResultJsonAdapter extends JsonAdapter {
   /**
    * The reflective constructor is looked up once and reused. The field is volatile so a value
    * stored by one thread is seen by others, and a race only repeats the same lookup.
    */
   public volatile Constructor<SearchSuggestionResult> constructorRef;
   public final JsonAdapter<List<SearchSuggestion>> listOfSuggestionAdapter;
   /**
    * Indices 0, 1 and 2 of these options match the brands, users and products branches in
    * fromJson.
    */
   public final JsonReader.Options options = JsonReader.Options.of("brands", "users", "products");

   public SearchSuggestionResultJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.h(moshi, "moshi");
      this.listOfSuggestionAdapter = moshi.adapter(Types.newParameterizedType(List.class, SearchSuggestion.class), EmptySet.INSTANCE, "brands");
   }

   @Override
   public Object fromJson(JsonReader reader) throws java.io.IOException {
      try {
         Intrinsics.h(reader, "reader");
         reader.beginObject();
         // -1 has every bit set. Bit 0 stands for brands, bit 1 for users and bit 2 for products,
         // and a bit is cleared as soon as its key is read, even if the value is JSON null.
         int mask = -1;
         List<SearchSuggestion> brands = null;
         List<SearchSuggestion> users = null;
         List<SearchSuggestion> products = null;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index == 2) {
                        products = this.listOfSuggestionAdapter.fromJson(reader);
                        // -5 is ~4 and clears bit 2. Likewise -3 clears bit 1 and -2 clears bit 0,
                        // so reading brands and products leaves -1 & -2 & -5 = -6.
                        mask &= -5;
                     }
                  } else {
                     users = this.listOfSuggestionAdapter.fromJson(reader);
                     mask &= -3;
                  }
               } else {
                  brands = this.listOfSuggestionAdapter.fromJson(reader);
                  mask &= -2;
               }
            } else {
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         SearchSuggestionResult result;
         // -8 is ~7, meaning all three low bits are cleared. A body with only "brands" leaves -2,
         // so it takes the reflective path.
         if (mask == -8) {
            result = new SearchSuggestionResult(brands, users, products);
         } else {
            // Properties that were not read fall back to the defaults of the synthetic constructor.
            Constructor<SearchSuggestionResult> constructor = this.constructorRef;
            if (constructor == null) {
               constructor = SearchSuggestionResult.class
                       .getDeclaredConstructor(List.class, List.class, List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
               Intrinsics.g(constructor, "SearchSuggestionResult::\u2026his.constructorRef = it }");
            }

            // Lists that were not read are passed as null, the mask marks which positions need
            // defaults, and the marker argument is null.
            Object instance = constructor.newInstance(brands, users, products, mask, null);
            Intrinsics.g(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            result = (SearchSuggestionResult)instance;
         }

         return result;
      } catch (Throwable thrown) {
         // rethrow throws the caught Throwable itself, so the outer throw is never reached and
         // callers see the original exception, including reflection errors.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
      SearchSuggestionResult result = (SearchSuggestionResult)value;
      Intrinsics.h(writer, "writer");
      // A null value fails here instead of being written as JSON null.
      Objects.requireNonNull(result, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("brands");
      this.listOfSuggestionAdapter.toJson(writer, result.brands);
      writer.name("users");
      this.listOfSuggestionAdapter.toJson(writer, result.users);
      writer.name("products");
      this.listOfSuggestionAdapter.toJson(writer, result.products);
      writer.endObject();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(46);
      builder.append("GeneratedJsonAdapter(SearchSuggestionResult)");
      Intrinsics.g(builder, "StringBuilder(capacity).\u2026builderAction).toString()");
      return builder.toString();
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the same object is thrown without any wrapping.
      throw (T) thrown;
   }
}
