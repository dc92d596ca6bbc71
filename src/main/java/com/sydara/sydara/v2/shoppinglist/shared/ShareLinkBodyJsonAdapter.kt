/*
 * Converts ShareLinkBody to and from JSON with four capitalized keys. fromJson reads keys in any
 * order, clears one mask bit for each property read, and builds the object. It uses the primary
 * constructor when all four keys were present; otherwise it uses a cached reflective constructor
 * that fills absent ones from ShareLinkBody's defaults. toJson always writes all four keys.
 */
package com.sydara.sydara.v2.shoppinglist.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareLinkBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ShareLinkBody>() {
  /**
   * The position of each name is its selectName index and its mask bit, so it must stay in step
   * with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ShoppingListId", "Comment",
      "Permission", "AddFriend")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "shoppingListId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "permission")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "addFriend")

  @Volatile
  private var constructorRef: Constructor<ShareLinkBody>? = null

  override fun fromJson(reader: JsonReader): ShareLinkBody {
    // Placeholders that only reach the constructor when the key is absent, and then they are
    // replaced by the defaults.
    var shoppingListId: Long? = 0L
    var comment: String? = null
    var permission: Int? = 0
    var addFriend: Boolean? = false
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // shoppingListId
          shoppingListId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shoppingListId", "ShoppingListId", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // comment
          comment = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("comment", "Comment", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          // permission
          permission = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("permission", "Permission", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          // addFriend
          addFriend = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("addFriend", "AddFriend", reader)
          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()
    // Four cleared bits turn -1 into -16. If "AddFriend" is missing, bit 8 stays set and mask is
    // -8, so addFriend becomes false; if "Comment" is missing, it becomes "required comment".
    return if (mask == -16) {
      // All constructor arguments were set, invoke primary
      ShareLinkBody(
          shoppingListId = shoppingListId!!,
          comment = comment as String,
          permission = permission!!,
          addFriend = addFriend!!
      )
    } else {
      // Reflectively find and cache the constructor using the signature of the kotlin-generated synthetic constructor
      return constructorRef?.newInstance(shoppingListId, comment, permission, addFriend, mask, null)
          ?: ShareLinkBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup runs only on the first parse that lacks a key; the signature is the
                // four properties, the Int mask and Kotlin's default-constructor marker.
                constructorRef = it
              }.newInstance(shoppingListId, comment, permission, addFriend, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ShareLinkBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The object is always written with all four keys in options order, so a round trip keeps
    // every value, defaults included.
    writer.beginObject()
    writer.name("ShoppingListId")
    longAdapter.toJson(writer, value.shoppingListId)
    writer.name("Comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("Permission")
    intAdapter.toJson(writer, value.permission)
    writer.name("AddFriend")
    booleanAdapter.toJson(writer, value.addFriend)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ShareLinkBody)"
}
