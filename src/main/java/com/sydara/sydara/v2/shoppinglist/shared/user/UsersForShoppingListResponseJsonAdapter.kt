/*
 * Reads and writes the JSON object for UsersForShoppingListResponse, mapping the keys
 * ShoppingListId, OwnerUser and SharedUsers onto its three properties through one nested adapter
 * per property. fromJson records each key it reads by clearing a bit in a mask. When all three
 * keys were read it calls the normal constructor; otherwise it hands the mask to a constructor
 * found by reflection and kept in a shared volatile field. toJson writes all three keys in a fixed
 * order.
 */
package com.sydara.sydara.v2.shoppinglist.shared.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UsersForShoppingListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UsersForShoppingListResponse>() {
  /**
   * selectName returns positions in this list, so 0, 1 and 2 must keep matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ShoppingListId", "OwnerUser",
      "SharedUsers")

  private val shoppingListIdAdapter: JsonAdapter<Long> =
      moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "shoppingListId")

  private val ownerUserAdapter: JsonAdapter<ShoppingUserInfo> =
      moshi.adapter<ShoppingUserInfo>(ShoppingUserInfo::class.java, emptySet(), "ownerUser")

  private val sharedUsersAdapter: JsonAdapter<List<ShoppingUserInfo>> =
      moshi.adapter<List<ShoppingUserInfo>>(Types.newParameterizedType(List::class.java,
      ShoppingUserInfo::class.java), emptySet(), "sharedUsers")

  /**
   * Volatile so a constructor stored by one thread is seen by the others; two threads racing here
   * only repeat the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<UsersForShoppingListResponse>? = null

  override fun fromJson(reader: JsonReader): UsersForShoppingListResponse {
    // Starts at 0 rather than null because the reflective constructor takes a primitive long, so a
    // missing ShoppingListId still passes a non-null value in that slot.
    var shoppingListId: Long? = 0
    var ownerUser: ShoppingUserInfo? = null
    var sharedUsers: List<ShoppingUserInfo>? = null
    // All bits start set. Reading a key clears its bit: bit 0 for the id, bit 1 for the owner, bit
    // 2 for the shared users. A JSON null for any of these keys throws instead.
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
          shoppingListId = shoppingListIdAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("shoppingListId", "ShoppingListId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ownerUser = ownerUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerUser",
              "OwnerUser", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sharedUsers = sharedUsersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sharedUsers",
              "SharedUsers", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // This value means exactly the low three bits were cleared. Example: with SharedUsers missing,
    // the mask ends as 0xfffffffc, so bit 2 stays set and the mask tells the constructor below
    // that argument was absent. A repeated key just overwrites the earlier value.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UsersForShoppingListResponse(
          shoppingListId = shoppingListId!!,
          ownerUser = ownerUser as ShoppingUserInfo,
          sharedUsers = sharedUsers as List<ShoppingUserInfo>,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which applies any defaulted arguments.
      @Suppress("DEPRECATION")
      // We are explicitly calling a synthetic constructor, not $default function.
      var localConstructor = this.cachedConstructor
      if (localConstructor == null) {
        localConstructor =
            UsersForShoppingListResponse::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                ShoppingUserInfo::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
        this.cachedConstructor = localConstructor
      }
      return localConstructor.newInstance(
          shoppingListId,
          ownerUser,
          sharedUsers,
          mask0,
          null,
      )
    }
  }

  /**
   * A null response throws, so callers that need nulls must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, responseNullable: UsersForShoppingListResponse?) {
    val response: UsersForShoppingListResponse = responseNullable
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("ShoppingListId")
    shoppingListIdAdapter.toJson(writer, response.shoppingListId)
    writer.name("OwnerUser")
    ownerUserAdapter.toJson(writer, response.ownerUser)
    writer.name("SharedUsers")
    sharedUsersAdapter.toJson(writer, response.sharedUsers)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UsersForShoppingListResponse)"
}
