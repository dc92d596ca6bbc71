/*
 * Converts ShoppingListResponse values to and from JSON objects keyed by capitalized names such as
 * "ID" and "Items". fromJson reads each recognized key through a per-type adapter and clears one
 * mask bit per key. When all nine keys were seen, it calls the constructor directly. Otherwise it
 * calls a reflected default-argument constructor that gives the missing properties their declared
 * defaults, caching that constructor in a volatile field for later calls. toJson writes all nine
 * keys in a fixed order.
 */
package com.sydara.sydara.v2.shoppinglist.api

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ShoppingListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingListResponse>() {
  /**
   * selectName returns the index of the matched key in this list, and the when branches in
   * fromJson depend on that order, so keys cannot be reordered without renumbering the branches.
   */
  private val options: Options = Options.of(
    "ID", "UserID", "CreationDate", "Name", "Items", "Version", "IsComplete", "Permission",
      "GenerateType"
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Shared by CreationDate and Name; unlike most reads here, a null from it is stored as is.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "creationDate")

  private val nullableListOfShoppingItemAdapter:
      JsonAdapter<List<ShoppingItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, ShoppingItem::class.java),
      emptySet(), "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCompleted")

  private val nullableShoppingListPermissionAdapter: JsonAdapter<ShoppingListPermission?> =
      moshi.adapter(ShoppingListPermission::class.java, emptySet(), "permission")

  /**
   * Filled on the first fromJson call that lacks a key, then reused by later such calls.
   */
  @Volatile
  private var constructorRef: Constructor<ShoppingListResponse>? = null

  override fun fromJson(reader: JsonReader): ShoppingListResponse {
    // These starting values are placeholders: when a key is absent its mask bit stays set and the
    // constructor uses the property's default instead.
    var id: Long? = 0L
    var userId: Long? = 0L
    var creationDate: String? = null
    var name: String? = null
    var items: List<ShoppingItem>? = null
    var version: Int? = 0
    var isCompleted: Boolean? = false
    var permission: ShoppingListPermission? = null
    var type: Int? = 0
    // Each field read clears its bit; fields left set take the constructor's defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-nullable property raises an error naming both the Kotlin
          // property and the JSON key. A repeated key overwrites the earlier value.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "UserID",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          creationDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          items = nullableListOfShoppingItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "Items", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "Version", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          isCompleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompleted", "IsComplete", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          permission = nullableShoppingListPermissionAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "GenerateType", reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Keys not in options are skipped along with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All low nine bits clear means every key was present, so no reflection is needed.
    if (mask0 == 0x1ff.inv()) {
      return ShoppingListResponse(
          id = id!!,
          userId = userId!!,
          creationDate = creationDate,
          name = name,
          items = items as List<ShoppingItem>,
          version = version!!,
          isCompleted = isCompleted!!,
          permission = permission,
          type = type!!
      )
    } else {
      // Default-argument constructor signature: the nine properties, then an int mask, then the
      // marker type.
      val localConstructor: Constructor<ShoppingListResponse> = this.constructorRef ?:
          ShoppingListResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          ShoppingListPermission::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Bits still set in mask0 tell the constructor which arguments to replace with defaults.
      // Example: JSON with only ID and Items clears bits 0 and 4, leaving bits 1-3 and 5-8 set, so
      // those seven properties get defaults. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          userId,
          creationDate,
          name,
          items,
          version,
          isCompleted,
          permission,
          type,
          mask0,
          null
      )
    }
  }

  /**
   * Null input is rejected; wrap with nullSafe to allow nulls. Keys are written in the same order
   * as options.
   */
  override fun toJson(writer: JsonWriter, value: ShoppingListResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    longAdapter.toJson(writer, value.id)
    writer.name("UserID")
    longAdapter.toJson(writer, value.userId)
    writer.name("CreationDate")
    stringAdapter.toJson(writer, value.creationDate)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Items")
    nullableListOfShoppingItemAdapter.toJson(writer, value.items)
    writer.name("Version")
    intAdapter.toJson(writer, value.version)
    writer.name("IsComplete")
    booleanAdapter.toJson(writer, value.isCompleted)
    writer.name("Permission")
    nullableShoppingListPermissionAdapter.toJson(writer, value.permission)
    writer.name("GenerateType")
    intAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ShoppingListResponse").append(')') }
}
