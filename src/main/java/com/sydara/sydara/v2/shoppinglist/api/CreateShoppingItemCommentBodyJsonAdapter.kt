/*
 * Converts CreateShoppingItemCommentBody to and from a JSON object whose capitalized keys, such as
 * Type and ItemId, map to its eleven constructor parameters. fromJson matches each key by its
 * index in options, reads the value with one of four shared adapters, and clears that parameter's
 * bit in a mask. The mask then decides between calling the constructor directly and calling,
 * through reflection, the default-argument constructor that fills absent parameters. toJson writes
 * every property under its key in a fixed order, and a null value is rejected unless the adapter
 * is wrapped with nullSafe().
 */
package com.sydara.sydara.v2.shoppinglist.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreateShoppingItemCommentBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateShoppingItemCommentBody>() {

  /**
   * Each key's index here is what selectName returns, so the order must match the when branches
   * and the bit each branch clears: index n clears bit 1 shl n.
   */
  private val options = JsonReader.Options.of("Type", "Title", "ItemId", "Text", "IsExpanded", "SmallImageUrl", "ImageUrl", "Position", "SubType", "NumberOfItems", "IsCrossed")

  private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "type")

  /**
   * Serves all four String properties; it yields null for a JSON null, which fromJson rejects.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

  private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "shoppingItemId")

  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "expanded")

  /**
   * Caches the reflective constructor after its first lookup; Volatile publishes it to other
   * threads, and a race only means both threads look it up.
   */
  @Volatile
  private var constructorRef: Constructor<CreateShoppingItemCommentBody>? = null

  override fun fromJson(reader: JsonReader): CreateShoppingItemCommentBody {
    // Absent keys leave these starting values in place; they are still passed on, but the set mask
    // bit makes the constructor use that parameter's default instead.
    var type: Int? = 0
    var title: String? = null
    var shoppingItemId: Long? = 0L
    var text: String? = null
    var expanded: Boolean? = false
    var smallPictUrl: String? = null
    var bigPictUrl: String? = null
    var position: Int? = 0
    var subType: Int? = 0
    var numberOfItems: Int? = 0
    var isCrossed: Boolean? = false
    // Each bit still set marks a parameter that was absent and takes its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws JsonDataException naming both the property and the key, so no null
          // reaches the constructor; a repeated key overwrites the earlier value.
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          shoppingItemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shoppingItemId", "ItemId", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "Text", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          expanded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expanded", "IsExpanded", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          smallPictUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smallPictUrl", "SmallImageUrl", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          bigPictUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigPictUrl", "ImageUrl", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "Position", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          subType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType", "SubType", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          numberOfItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfItems", "NumberOfItems", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          isCrossed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCrossed", "IsCrossed", reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has bits 0 to 10 clear, one per parameter, so it matches only when all eleven
    // keys appeared; a body missing Position keeps 0x80 set, giving mask 0xfffff880, and takes the
    // reflective path.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters were read, so the primary constructor can be called directly
      return CreateShoppingItemCommentBody(type as Int, title as String, shoppingItemId as Long, text as String, expanded as Boolean, smallPictUrl as String, bigPictUrl as String, position as Int, subType as Int, numberOfItems as Int, isCrossed as Boolean)
    } else {
      // The types must list the eleven parameters in order, then the Int mask and the marker
      // class, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<CreateShoppingItemCommentBody> = this.constructorRef
          ?: CreateShoppingItemCommentBody::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(type, title, shoppingItemId, text, expanded, smallPictUrl, bigPictUrl, position, subType, numberOfItems, isCrossed, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CreateShoppingItemCommentBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All eleven keys are written every time, defaults included, in the same order as options.
    writer.name("Type")
    intAdapter.toJson(writer, value.type)
    writer.name("Title")
    stringAdapter.toJson(writer, value.title)
    writer.name("ItemId")
    longAdapter.toJson(writer, value.shoppingItemId)
    writer.name("Text")
    stringAdapter.toJson(writer, value.text)
    writer.name("IsExpanded")
    booleanAdapter.toJson(writer, value.expanded)
    writer.name("SmallImageUrl")
    stringAdapter.toJson(writer, value.smallPictUrl)
    writer.name("ImageUrl")
    stringAdapter.toJson(writer, value.bigPictUrl)
    writer.name("Position")
    intAdapter.toJson(writer, value.position)
    writer.name("SubType")
    intAdapter.toJson(writer, value.subType)
    writer.name("NumberOfItems")
    intAdapter.toJson(writer, value.numberOfItems)
    writer.name("IsCrossed")
    booleanAdapter.toJson(writer, value.isCrossed)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CreateShoppingItemCommentBody)"
}
