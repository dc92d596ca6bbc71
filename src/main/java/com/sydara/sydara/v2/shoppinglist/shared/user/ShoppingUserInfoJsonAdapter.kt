/*
 * Converts ShoppingUserInfo to and from JSON through Moshi, reading and writing only the nine
 * server fields and leaving the @Transient ones at their defaults. fromJson walks the object once,
 * storing the value of each known key and clearing that field's bit in a mask. After the object
 * ends, the mask decides whether the plain constructor can run or the defaults-aware synthetic
 * constructor must fill the absent fields. The delegate adapters built in the constructor serve
 * both directions, and toJson writes the same keys in a fixed order.
 */
package com.sydara.sydara.v2.shoppinglist.shared.user

import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.sydara.sydara.v2.user.UserRole
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingUserInfoJsonAdapter
constructor(moshi: Moshi): JsonAdapter<ShoppingUserInfo>() {
    // Each index here is a case in the when of fromJson, so the order matters; "userRole" has no
    // @Json name in the model and keeps its Kotlin name as the key.
    val options = JsonReader.Options.of("UserId","UserName","Name","Surname","ProfileImagePath",
      "BannerImagePath","Permission","AcceptedAt","userRole")
    // The string adapter below is shared by all six String fields.
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "userId")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")
    val permissionAdapter: JsonAdapter<ShoppingListPermission> = moshi
      .adapter(ShoppingListPermission::class.java, emptySet(), "permission")
    val userRoleAdapter: JsonAdapter<UserRole> = moshi.adapter(UserRole::class.java, emptySet(),
      "userRole")
    
    // The synthetic constructor is looked up on the first call that needs defaults and then
    // reused; @Volatile makes the cached reference visible to other threads.
    @Volatile private var constructorRef: Constructor<ShoppingUserInfo>? = null

    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ShoppingUserInfo")
        append(')')
    }
    // A key that is present with a JSON null throws through Util.unexpectedNull instead of falling
    // back to the default, because every mapped field is non-null.
    override fun fromJson(reader: JsonReader): ShoppingUserInfo? {
        var userId: Long? = 0L
        var userName: String? = null
        var name: String? = null
        var surname: String? = null
        var profileImagePath: String? = null
        var bannerImagePath: String? = null
        var permission: ShoppingListPermission? = null
        var acceptedAt: String? = null
        var userRole: UserRole? = null
        // Starts with every bit set; each parsed field clears the bit at its constructor parameter
        // index (UserId 0, UserName 3 through userRole 10), so a bit still set means that
        // parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, including keys named
                    // like the transient fields.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                      "UserId", reader)
                    // A repeated key overwrites the earlier value, and clearing the bit again
                    // changes nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", 
                      "UserName", reader)                        
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", 
                      "Name", reader)                        
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                3 -> {
                    surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname", 
                      "Surname", reader)                        
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                4 -> {
                    profileImagePath = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("profileImagePath", "ProfileImagePath", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                5 -> {
                    bannerImagePath = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("bannerImagePath", "BannerImagePath", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                6 -> {
                    permission = permissionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permission",
                      "Permission", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                7 -> {
                    acceptedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acceptedAt",
                      "AcceptedAt", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                8 -> {
                    userRole = userRoleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userRole",
                      "userRole", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // When all nine keys are present, only bits 1, 2 and 11 (three of the transient
        // parameters) and the bits from 12 upward stay set, which equals this constant. Every
        // value is then known, so the ordinary constructor runs and the transient fields keep
        // their defaults.
        if (mask0 == 0xfffff806.toInt()) {
            return ShoppingUserInfo(userId = userId!!, userName = userName as String, name = name as String,
              surname = surname as String, profileImagePath = profileImagePath as String,
              bannerImagePath = bannerImagePath as String, permission = permission as ShoppingListPermission,
              acceptedAt = acceptedAt as String,
              userRole = userRole as UserRole)
        }
        // The parameter types mirror the primary constructor, followed by the Int mask and the
        // marker type that Kotlin's synthetic defaults constructor takes.
        val localConstructor: Constructor<ShoppingUserInfo> = this.constructorRef ?:
          ShoppingUserInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, 
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, 
          String::class.java, String::class.java, String::class.java, String::class.java, 
          ShoppingListPermission::class.java, String::class.java, UserRole::class.java, 
          Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, JSON holding only UserId leaves mask0 at 0xfffffffe. The missing fields are
        // passed as null, and their set bits make Kotlin substitute the declared defaults, such as
        // ShoppingListPermission.UNDEFINED.
        return localConstructor.newInstance(userId, 0L, false, userName, name, surname, profileImagePath,
            bannerImagePath, permission, acceptedAt, userRole, false, 0L, mask0, null)
    }
    override fun toJson(writer: JsonWriter, value_: ShoppingUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Only the nine JSON fields are written, so shoppingListId, isOwner, hasAccepted and
        // invitationId are lost on a round trip through JSON.
        writer.name("UserId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("UserName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("ProfileImagePath")
        stringAdapter.toJson(writer, value_.profileImagePath)
        writer.name("BannerImagePath")
        stringAdapter.toJson(writer, value_.bannerImagePath)
        writer.name("Permission")
        permissionAdapter.toJson(writer, value_.permission)
        writer.name("AcceptedAt")
        stringAdapter.toJson(writer, value_.acceptedAt)
        writer.name("userRole")
        userRoleAdapter.toJson(writer, value_.userRole)
        writer.endObject()
    }
}
