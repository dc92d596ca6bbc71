/*
 * Moshi adapter that reads and writes ShareInvitationBody by hand. Reading walks the object once,
 * clears one bitmask bit for each of the four known keys it finds, and skips any other key. If all
 * four keys were present it calls the normal constructor; otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection, so absent fields take their declared defaults.
 */
package com.sydara.sydara.v2.shoppinglist.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ShareInvitationBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShareInvitationBody>() {

    /**
     * The order here fixes the indexes 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ShoppingListId", "Comment", "Permission", "SharedUserIds")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "shoppingListId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "permission")

    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "sharedUserIds")

    @Volatile
    private var constructorRef: Constructor<ShareInvitationBody>? = null

    override fun fromJson(reader: JsonReader): ShareInvitationBody {
        reader.beginObject()

        // A set bit means use the default; bits 0 to 3 match the four fields in constructor order
        // and are cleared as each key is read.
        var mask = -1
        // The primitive-typed fields start non-null so the reflective call can unbox them even
        // when their keys are absent.
        var shoppingListId: Long? = 0L
        var permission: Int? = 0
        var comment: String? = null
        var sharedUserIds: List<Long>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    shoppingListId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shoppingListId", "ShoppingListId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    comment = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("comment", "Comment", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    permission = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("permission", "Permission", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    sharedUserIds = listOfLongAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sharedUserIds", "SharedUserIds", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with bits 0 to 3 cleared, meaning every key was present; for example
        // {"ShoppingListId":5} leaves mask at -2, so the other three bits stay set and the
        // defaults path below runs.
        if (mask == -16) {
            return ShareInvitationBody(
                shoppingListId = shoppingListId!!,
                comment = comment!!,
                permission = permission!!,
                sharedUserIds = sharedUserIds!!
            )
        }

        val constructor = constructorRef ?: run {
            val paramTypes = arrayOf<Class<*>?>(
                java.lang.Long.TYPE, String::class.java, Integer.TYPE,
                List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            ShareInvitationBody::class.java.getDeclaredConstructor(*paramTypes)
                .also { constructorRef = it }
        }

        // The arguments follow the parameter types above: the four fields, then the mask, then
        // null for the marker parameter.
        return constructor.newInstance(shoppingListId, comment, permission, sharedUserIds, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ShareInvitationBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are written every time, even when a value equals its default.
        writer.name("ShoppingListId")
        longAdapter.toJson(writer, value.shoppingListId)
        writer.name("Comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("Permission")
        intAdapter.toJson(writer, value.permission)
        writer.name("SharedUserIds")
        listOfLongAdapter.toJson(writer, value.sharedUserIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShareInvitationBody)"
}
