/*
 * Converts DeleteShoppingEntityBody to and from JSON, keeping the key spellings from its Json
 * annotations, including the mixed-case shoppingListID and ShoppingListItemID. fromJson works like
 * the comment-body adapter: each recognized key clears one bit of a four-bit mask, and the mask
 * chooses between the plain constructor and the cached default-argument constructor. toJson always
 * writes all four keys.
 */
package com.sydara.sydara.v2.shoppinglist.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeleteShoppingEntityBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteShoppingEntityBody>() {
  private val options = JsonReader.Options.of("shoppingListID",
      "productID", "ShoppingListItemID", "itemIds")
  private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
      "shoppingListId")

  /**
   * Reads a JSON array into List<Long> with boxed Long elements, since a parameterized list type
   * cannot hold the primitive class.
   */
  private val listOfLongAdapter = moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "itemIds")

  @Volatile
  private var constructorRef: Constructor<DeleteShoppingEntityBody>? = null

  override fun fromJson(reader: JsonReader): DeleteShoppingEntityBody {
    var shoppingListId: Long? = 0L
    var productId: Long? = 0L
    var shoppingListItemId: Long? = 0L
    // itemIds starts null rather than empty; if the key is absent, null is passed with bit 0x8
    // set, and the constructor substitutes emptyList().
    var itemIds: List<Long>? = null
    // Each bit still set marks a parameter that was absent and takes its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shoppingListId = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("shoppingListId", "shoppingListID", reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          productId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productID", reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          shoppingListItemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shoppingListItemId", "ShoppingListItemID", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // A JSON null array is an error here, while an absent key falls back to the empty list.
          itemIds = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemIds", "itemIds", reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 clears only the low four bits; for instance a body with just shoppingListID and
    // itemIds leaves 0x2 and 0x4 set, giving mask 0xfffffff6, so productId and shoppingListItemId
    // default to 0.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters were read, so the primary constructor can be called directly
      return DeleteShoppingEntityBody(shoppingListId = shoppingListId as Long,
          productId = productId as Long,
          shoppingListItemId = shoppingListItemId as Long,
          itemIds = itemIds as List<Long>)
    } else {
      // The parameter types mirror the primary constructor, followed by the Int mask and the
      // marker class; the trailing null in newInstance fills the marker slot.
      val localConstructor: Constructor<DeleteShoppingEntityBody> = this.constructorRef
          ?: DeleteShoppingEntityBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(shoppingListId, productId, shoppingListItemId, itemIds, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: DeleteShoppingEntityBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shoppingListID")
    longAdapter.toJson(writer, value.shoppingListId)
    writer.name("productID")
    longAdapter.toJson(writer, value.productId)
    writer.name("ShoppingListItemID")
    longAdapter.toJson(writer, value.shoppingListItemId)
    writer.name("itemIds")
    listOfLongAdapter.toJson(writer, value.itemIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteShoppingEntityBody)"
}
