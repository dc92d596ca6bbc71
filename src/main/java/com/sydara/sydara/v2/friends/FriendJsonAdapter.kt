package com.sydara.sydara.v2.friends

import com.sydara.sydara.v2.user.UserRole
import gj.a0_2
import gj.d0_2
import gj.s_2
import gj.w_2
import hj.b_2
import java.lang.reflect.Constructor

/**
 * Nine properties map to option indices 0..8 and to mask bits 1 shl index.
 */
class FriendJsonAdapter(moshi: d0_2) : s_2<Friend>() {
    /**
     * The order here must match the branches below: index n selects branch n and clears bit n of
     * mask.
     */
    val options: w_2.a_2 = w_2.a_2.a("AcceptedAt", "UserId", "UserName", "Name", "Surname", "Email", "ProfileImagePath", "BannerImagePath", "Role")

    val stringAdapter: s_2<String> = moshi.d(String::class.java, emptySet(), "acceptedAt")

    val longAdapter: s_2<Long> = moshi.d(Long::class.javaPrimitiveType!!, emptySet(), "userId")

    val userRoleAdapter: s_2<UserRole> = moshi.d(UserRole::class.java, emptySet(), "userRole")

    @Volatile private var constructorRef: Constructor<Friend>? = null

    override fun a(reader: w_2): Friend {
        reader.n()
        // A bit still set means that property was not read, so its constructor default applies.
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
        while (reader.E()) {
            when (reader.F0(options)) {
                -1 -> {
                    // Index -1 means the name matches none of options. It is passed over without
                    // failing the read.
                    reader.H0()
                    reader.I0()
                }
                0 -> {
                    // A null result throws instead of falling back to the default "".
                    acceptedAt = stringAdapter.a(reader) ?: throw b_2.n("acceptedAt", "AcceptedAt", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userId = longAdapter.a(reader) ?: throw b_2.n("userId", "UserId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userName = stringAdapter.a(reader) ?: throw b_2.n("userName", "UserName", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = stringAdapter.a(reader) ?: throw b_2.n("name", "Name", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    surname = stringAdapter.a(reader) ?: throw b_2.n("surname", "Surname", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    email = stringAdapter.a(reader) ?: throw b_2.n("email", "Email", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    profileImagePath = stringAdapter.a(reader) ?: throw b_2.n("profileImagePath", "ProfileImagePath", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    bannerImagePath = stringAdapter.a(reader) ?: throw b_2.n("bannerImagePath", "BannerImagePath", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    userRole = userRoleAdapter.a(reader) ?: throw b_2.n("userRole", "Role", reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.A()
        // Every property was read: use the primary constructor, else the defaults constructor
        if (mask == -512) {
            // -1 with bits 0..8 cleared is -1 and 511.inv(), which is -512.
            return Friend(acceptedAt as String, (userId ?: 0).toLong(), userName as String, name as String, surname as String, email as String, profileImagePath as String, bannerImagePath as String, userRole as UserRole)
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // The nine property types, then the Int mask and a trailing marker parameter that
                // is passed as null below.
                constructor = Friend::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, UserRole::class.java,
                    Int::class.javaPrimitiveType, b_2.c)
                this.constructorRef = constructor
            }
            // Properties that were not read arrive as null or 0 here. Their mask bits are still
            // set, so Friend's defaults replace them.
            return constructor.newInstance(acceptedAt, userId ?: 0, userName, name,
                surname, email, profileImagePath, bannerImagePath, userRole, mask, null)
        }
    }

    override fun f(writer: a0_2, value: Friend?) {
        // A null Friend is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine fields are always written in options order, including ones still holding
        // defaults.
        writer.n()
        writer.G("AcceptedAt")
        stringAdapter.f(writer, value.acceptedAt)
        writer.G("UserId")
        longAdapter.f(writer, value.userId)
        writer.G("UserName")
        stringAdapter.f(writer, value.userName)
        writer.G("Name")
        stringAdapter.f(writer, value.name)
        writer.G("Surname")
        stringAdapter.f(writer, value.surname)
        writer.G("Email")
        stringAdapter.f(writer, value.email)
        writer.G("ProfileImagePath")
        stringAdapter.f(writer, value.profileImagePath)
        writer.G("BannerImagePath")
        stringAdapter.f(writer, value.bannerImagePath)
        writer.G("Role")
        userRoleAdapter.f(writer, value.userRole)
        writer.E()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Friend)"
}
