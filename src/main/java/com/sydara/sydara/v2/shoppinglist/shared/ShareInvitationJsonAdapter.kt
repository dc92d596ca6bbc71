/*
 * Converts ShareInvitation objects to and from JSON objects whose keys are capitalized names such
 * as "Id" and "ShoppingList", and hands each value to a Moshi adapter for its type. fromJson
 * accepts keys in any order and records in a bitmask which of the thirteen properties it read. If
 * all thirteen were read, it calls the primary constructor. Otherwise it calls a cached reflective
 * constructor that gives every absent property its declared default. toJson writes all thirteen
 * keys in one fixed order.
 */
package com.sydara.sydara.v2.shoppinglist.shared

import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareInvitationJsonAdapter(moshi: Moshi) : JsonAdapter<ShareInvitation>() {
  /**
   * selectName returns a name's index in this list, so the list order must match the when branches
   * in fromJson and the mask bits: index n clears bit 2^n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "ShoppingList",
      "IsActive", "ViewCount", "AcceptCount", "RejectCount", "CreatedAt", "UpdatedAt", "UserInfo",
      "ShoppingListId", "Comment", "NumberOfSharedUsers", "Permission")

  /**
   * Each value-type adapter is shared by every property of that type: longAdapter serves Id and
   * ShoppingListId, intAdapter the four counts and flags, and stringAdapter the two dates and
   * Comment.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val shoppingListResponseAdapter: JsonAdapter<ShoppingListResponse> =
      moshi.adapter(ShoppingListResponse::class.java, emptySet(), "shoppingList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActive")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "viewCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val shoppingUserInfoAdapter: JsonAdapter<ShoppingUserInfo> =
      moshi.adapter(ShoppingUserInfo::class.java, emptySet(), "userInfo")

  @Volatile
  private var constructorRef: Constructor<ShareInvitation>? = null

  override fun fromJson(reader: JsonReader): ShareInvitation {
    // Primitive values start as placeholder zeros or false and objects start as null; a
    // placeholder only reaches a constructor when its mask bit is still set, and the constructor
    // then uses the declared default instead.
    var id: Long? = 0L
    var shoppingList: ShoppingListResponse? = null
    var isActive: Boolean? = false
    var viewCount: Int? = 0
    var acceptCount: Int? = 0
    var rejectCount: Int? = 0
    var createdAt: String? = null
    var updatedAt: String? = null
    var userInfo: ShoppingUserInfo? = null
    var shoppingListId: Long? = 0L
    var comment: String? = null
    var numberOfSharedUsers: Int? = 0
    var permission: Int? = 0
    // All 32 bits start set; reading a property clears its bit, so a bit left set marks a key that
    // was absent from the JSON.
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
          // id
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // shoppingList
          shoppingList = shoppingListResponseAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          // isActive
          isActive = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isActive", "IsActive", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          // viewCount
          viewCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("viewCount", "ViewCount", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          // acceptCount
          acceptCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("acceptCount", "AcceptCount", reader)
          mask = mask and 16.inv()
        }
        5 -> {
          // rejectCount
          rejectCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("rejectCount", "RejectCount", reader)
          mask = mask and 32.inv()
        }
        6 -> {
          // createdAt
          createdAt = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("createdAt", "CreatedAt", reader)
          mask = mask and 64.inv()
        }
        7 -> {
          // updatedAt
          updatedAt = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("updatedAt", "UpdatedAt", reader)
          mask = mask and 128.inv()
        }
        8 -> {
          // userInfo
          userInfo = shoppingUserInfoAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        9 -> {
          // shoppingListId
          shoppingListId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shoppingListId", "ShoppingListId", reader)
          mask = mask and 512.inv()
        }
        10 -> {
          // comment
          comment = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("comment", "Comment", reader)
          mask = mask and 1024.inv()
        }
        11 -> {
          // numberOfSharedUsers
          numberOfSharedUsers = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("numberOfSharedUsers", "NumberOfSharedUsers", reader)
          mask = mask and 2048.inv()
        }
        12 -> {
          // permission
          permission = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("permission", "Permission", reader)
          mask = mask and 4096.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 12 of -1 leaves -1 and not 0x1FFF, which is -8192. With "Comment"
    // missing, bit 1024 stays set and mask is -7168, so the else branch runs and comment takes its
    // default.
    if (mask == -8192) {
      // All constructor arguments were set, invoke primary
      return ShareInvitation(
          id = id!!,
          shoppingList = shoppingList,
          isActive = isActive!!,
          viewCount = viewCount!!,
          acceptCount = acceptCount!!,
          rejectCount = rejectCount!!,
          createdAt = createdAt as String,
          updatedAt = updatedAt as String,
          userInfo = userInfo,
          shoppingListId = shoppingListId!!,
          comment = comment as String,
          numberOfSharedUsers = numberOfSharedUsers!!,
          permission = permission!!
      )
    } else {
      // Reflectively find and cache the constructor using the signature of the kotlin-generated synthetic constructor
      return constructorRef?.newInstance(id, shoppingList, isActive, viewCount, acceptCount,
          rejectCount, createdAt, updatedAt, userInfo, shoppingListId, comment, numberOfSharedUsers, permission, mask, null)
          ?: ShareInvitation::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              ShoppingListResponse::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, ShoppingUserInfo::class.java,
              Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor's parameters are the thirteen properties, then an Int mask, then
                // Kotlin's default-constructor marker, which is passed as null; bits set in the
                // mask tell it which arguments to replace with defaults.
                constructorRef = it
              }.newInstance(id, shoppingList, isActive, viewCount, acceptCount, rejectCount,
              createdAt, updatedAt, userInfo, shoppingListId, comment, numberOfSharedUsers,
              permission, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ShareInvitation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Nullable properties are written even when null, so output always carries every key, in the
    // same order as the options list.
    writer.beginObject()
    writer.name("Id")
    longAdapter.toJson(writer, value.id)
    writer.name("ShoppingList")
    shoppingListResponseAdapter.toJson(writer, value.shoppingList)
    writer.name("IsActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("ViewCount")
    intAdapter.toJson(writer, value.viewCount)
    writer.name("AcceptCount")
    intAdapter.toJson(writer, value.acceptCount)
    writer.name("RejectCount")
    intAdapter.toJson(writer, value.rejectCount)
    writer.name("CreatedAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("UpdatedAt")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("UserInfo")
    shoppingUserInfoAdapter.toJson(writer, value.userInfo)
    writer.name("ShoppingListId")
    longAdapter.toJson(writer, value.shoppingListId)
    writer.name("Comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("NumberOfSharedUsers")
    intAdapter.toJson(writer, value.numberOfSharedUsers)
    writer.name("Permission")
    intAdapter.toJson(writer, value.permission)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ShareInvitation)"
}
