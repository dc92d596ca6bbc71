/*
 * Converts AddShoppingListItemSyncBody values to and from JSON with keys "LocalId", "Version",
 * "AddShoppingListItem" and "OverwriteQuantity". fromJson clears one mask bit per key read, and
 * when all four were read it calls the constructor directly. Otherwise it reflects the
 * default-argument constructor, caches it in a volatile field and passes the mask so that absent
 * properties take their declared defaults. toJson writes all four keys in a fixed order.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request

import com.sydara.sydara.v2.shoppinglist.api.AddOrUpdateShoppingItemBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AddShoppingListItemSyncBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddShoppingListItemSyncBody>() {
  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: Options = Options.of("LocalId", "Version", "AddShoppingListItem", "OverwriteQuantity")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "localId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  private val addOrUpdateShoppingItemBodyAdapter: JsonAdapter<AddOrUpdateShoppingItemBody> =
      moshi.adapter(AddOrUpdateShoppingItemBody::class.java, emptySet(), "addShoppingListItem")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "overwriteQuantity")

  /**
   * Cached on the first fromJson call that lacks a key, then reused by later such calls.
   */
  @Volatile
  private var constructorRef: Constructor<AddShoppingListItemSyncBody>? = null

  override fun fromJson(reader: JsonReader): AddShoppingListItemSyncBody {
    var localId: Long? = 0L
    var version: Int? = 0
    var addShoppingListItem: AddOrUpdateShoppingItemBody? = null
    // Placeholder only: if OverwriteQuantity is absent, its bit stays set and the class default
    // true is used, not this false.
    var overwriteQuantity: Boolean? = false
    // Each field read clears its bit; fields left set take the constructor's defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localId",
              "LocalId", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "Version",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A JSON null for the nested item body raises an error rather than producing the default
          // empty body.
          addShoppingListItem = addOrUpdateShoppingItemBodyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("addShoppingListItem", "AddShoppingListItem", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          overwriteQuantity = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("overwriteQuantity", "OverwriteQuantity", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xf.inv() means the low four bits are all clear, so every key was present.
    if (mask0 == 0xf.inv()) {
      return AddShoppingListItemSyncBody(
          localId = localId!!,
          version = version!!,
          addShoppingListItem = addShoppingListItem as AddOrUpdateShoppingItemBody,
          overwriteQuantity = overwriteQuantity!!
      )
    } else {
      val localConstructor: Constructor<AddShoppingListItemSyncBody> = this.constructorRef ?:
          AddShoppingListItemSyncBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, AddOrUpdateShoppingItemBody::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: JSON with only LocalId and Version clears bits 0 and 1, so the constructor sets
      // addShoppingListItem to AddOrUpdateShoppingItemBody() and overwriteQuantity to true. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          localId,
          version,
          addShoppingListItem,
          overwriteQuantity,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value; wrap with nullSafe to allow nulls.
   */
  override fun toJson(writer: JsonWriter, value: AddShoppingListItemSyncBody?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("LocalId")
    longAdapter.toJson(writer, value.localId)
    writer.name("Version")
    intAdapter.toJson(writer, value.version)
    writer.name("AddShoppingListItem")
    addOrUpdateShoppingItemBodyAdapter.toJson(writer, value.addShoppingListItem)
    writer.name("OverwriteQuantity")
    booleanAdapter.toJson(writer, value.overwriteQuantity)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AddShoppingListItemSyncBody").append(')') }
}
