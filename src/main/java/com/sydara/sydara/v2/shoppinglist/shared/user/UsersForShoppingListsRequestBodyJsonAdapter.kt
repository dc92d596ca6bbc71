/*
 * Converts UsersForShoppingListsRequestBody to and from a JSON object with a single
 * ShoppingListIds array of longs, and skips any other key. fromJson tracks whether that key was
 * present in bit 0 of a mask. If it was, the plain constructor is used. Otherwise a cached
 * reflective constructor receives the mask, so the property falls back to its empty-list default.
 */
package com.sydara.sydara.v2.shoppinglist.shared.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UsersForShoppingListsRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UsersForShoppingListsRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ShoppingListIds")

  /**
   * Uses the boxed Long as the element type, since list elements can't be primitives.
   */
  private val shoppingListIdsAdapter: JsonAdapter<List<Long>> =
      moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "shoppingListIds")

  @Volatile
  private var cachedConstructor: Constructor<UsersForShoppingListsRequestBody>? = null

  override fun fromJson(reader: JsonReader): UsersForShoppingListsRequestBody {
    var shoppingListIds: List<Long>? = null
    // Bit 0 is cleared when ShoppingListIds is read; a JSON null there throws rather than leaving
    // the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          shoppingListIds = shoppingListIdsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shoppingListIds", "ShoppingListIds", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: for {} the mask stays -1, so the reflective path runs with shoppingListIds null and
    // bit 0 set, which yields listOf().
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UsersForShoppingListsRequestBody(
          shoppingListIds = shoppingListIds as List<Long>,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which applies any defaulted arguments.
      @Suppress("DEPRECATION")
      // We are explicitly calling a synthetic constructor, not $default function.
      var localConstructor = this.cachedConstructor
      if (localConstructor == null) {
        localConstructor =
            UsersForShoppingListsRequestBody::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
        this.cachedConstructor = localConstructor
      }
      return localConstructor.newInstance(
          shoppingListIds,
          mask0,
          null,
      )
    }
  }

  /**
   * The key is written even for an empty list, giving "ShoppingListIds":[], while a null body
   * throws.
   */
  override fun toJson(writer: JsonWriter, bodyNullable: UsersForShoppingListsRequestBody?) {
    val body: UsersForShoppingListsRequestBody = bodyNullable
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("ShoppingListIds")
    shoppingListIdsAdapter.toJson(writer, body.shoppingListIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UsersForShoppingListsRequestBody)"
}
