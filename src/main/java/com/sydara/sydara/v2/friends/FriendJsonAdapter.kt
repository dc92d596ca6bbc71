/*
 * Reads and writes Friend as a JSON object with capitalized keys, in the shape Moshi's code
 * generation produces. fromJson walks the keys once, decodes each known value through a shared
 * String, Long or UserRole adapter, and clears one mask bit per property read. The mask then picks
 * either the primary constructor or Kotlin's synthetic defaults constructor, which is looked up by
 * reflection once and then cached. toJson writes the nine keys back in a fixed order.
 */
package com.sydara.sydara.v2.friends

import com.sydara.sydara.v2.user.UserRole
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FriendJsonAdapter(moshi: Moshi) : JsonAdapter<Friend>() {
    /**
     * The key order here fixes the indexes selectName returns, and the when branches and mask bits
     * below follow them: AcceptedAt is index 0 with bit 1, and Role is index 8 with bit 256.
     */
    val options: JsonReader.Options = JsonReader.Options.of("AcceptedAt", "UserId", "UserName", "Name", "Surname", "Email", "ProfileImagePath", "BannerImagePath", "Role")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "acceptedAt")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "userId")

    val userRoleAdapter: JsonAdapter<UserRole> = moshi.adapter(UserRole::class.java, emptySet(), "userRole")

    @Volatile private var constructorRef: Constructor<Friend>? = null

    override fun fromJson(reader: JsonReader): Friend {
        reader.beginObject()
        // All bits set means every property still needs its default.
        var mask = -1
        var acceptedAt: String? = null
        var userId: Long? = 0
        var userName: String? = null
        var name: String? = null
        var surname: String? = null
        var email: String? = null
        var profileImagePath: String? = null
        var bannerImagePath: String? = null
        var userRole: UserRole? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra keys do not break
                    // decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null fails here instead of taking the
                    // default; only a missing key gets the default.
                    acceptedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acceptedAt", "AcceptedAt", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "UserId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "UserName", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname", "Surname", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "Email", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    profileImagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileImagePath", "ProfileImagePath", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    bannerImagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerImagePath", "BannerImagePath", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    userRole = userRoleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userRole", "Role", reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: use the primary constructor, else the defaults constructor
        if (mask == -512) {
            return Friend(acceptedAt as String, (userId ?: 0).toLong(), userName as String, name as String, surname as String, email as String, profileImagePath as String, bannerImagePath as String, userRole as UserRole)
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // The synthetic constructor takes the nine values, then the mask and a marker, and
                // a set bit makes it use that parameter's default. For a body with only UserId and
                // Name the mask is -11, so the other seven properties take their defaults.
                constructor = Friend::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, UserRole::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // Unread properties are still null here, but their set bits make the constructor
            // replace them with defaults.
            return constructor.newInstance(acceptedAt, userId ?: 0, userName, name,
                surname, email, profileImagePath, bannerImagePath, userRole, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Friend?) {
        if (value == null) {
            // Null values are rejected, so callers that need nulls must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine keys are always written, defaults included, but the body property id is not.
        writer.beginObject()
        writer.name("AcceptedAt")
        stringAdapter.toJson(writer, value.acceptedAt)
        writer.name("UserId")
        longAdapter.toJson(writer, value.userId)
        writer.name("UserName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Surname")
        stringAdapter.toJson(writer, value.surname)
        writer.name("Email")
        stringAdapter.toJson(writer, value.email)
        writer.name("ProfileImagePath")
        stringAdapter.toJson(writer, value.profileImagePath)
        writer.name("BannerImagePath")
        stringAdapter.toJson(writer, value.bannerImagePath)
        writer.name("Role")
        userRoleAdapter.toJson(writer, value.userRole)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Friend)"
}
