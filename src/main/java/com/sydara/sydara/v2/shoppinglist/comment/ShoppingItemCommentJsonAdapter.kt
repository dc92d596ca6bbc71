/*
 * Reads and writes ShoppingItemComment as a JSON object with Moshi. fromJson walks the object's
 * names through one Options table, decodes each known name with a per-type adapter and clears one
 * mask bit per property it sees; unknown names are skipped. If all nine properties arrived, it
 * calls the primary constructor directly. Otherwise it looks up a mask-taking constructor once by
 * reflection, caches it, and lets the mask choose defaults. toJson writes the same nine names in a
 * fixed order, and isLast and isIncoming are neither read nor written.
 */
package com.sydara.sydara.v2.shoppinglist.comment

import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingItemCommentJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingItemComment>() {
    /**
     * selectName returns a position in this list, and that position is both the when branch and
     * the mask bit below, so reordering names breaks the mapping. "id" and "Id" are separate keys.
     */
    private val options = JsonReader.Options.of(
        "id",
        "Id",
        "ShoppingListId",
        "ItemId",
        "CreatedAt",
        "Title",
        "Position",
        "UserInfo",
        "IsCrossed"
    )
    /**
     * Shared by all four id properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )
    /**
     * Shared by creationDateString and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "creationDateString"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "position"
    )
    /**
     * Unlike the other adapters, its null result is accepted as a value.
     */
    private val userInfoAdapter: JsonAdapter<ShoppingUserInfo> = moshi.adapter(
        ShoppingUserInfo::class.java,
        emptySet(),
        "userInfo"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isCrossed"
    )
    /**
     * Volatile, so a constructor stored by one thread is visible to others. A race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ShoppingItemComment>? = null

    override fun fromJson(reader: JsonReader): ShoppingItemComment {
        // These start values only fill argument slots: for an absent field the mask bit stays set,
        // and the constructor's default replaces whatever is passed.
        var id: Long? = 0L
        var remoteId: Long? = 0L
        var remoteShoppingListId: Long? = 0L
        var remoteShoppingItemId: Long? = 0L
        var creationDateString: String? = null
        var title: String? = null
        var position: Int? = 0
        var userInfo: ShoppingUserInfo? = null
        var isCrossed: Boolean? = false
        // Each bit still set marks a property that was absent from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value leaves the reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    remoteId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remoteId", "Id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    remoteShoppingListId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "remoteShoppingListId",
                            "ShoppingListId",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    remoteShoppingItemId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "remoteShoppingItemId",
                            "ItemId",
                            reader
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    creationDateString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "creationDateString",
                            "CreatedAt",
                            reader
                        )
                    mask = mask and 16.inv()
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "Title", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    position = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "position",
                            "Position",
                            reader
                        )
                    mask = mask and 64.inv()
                }
                7 -> {
                    userInfo = userInfoAdapter.fromJson(reader)
                    // A null here still counts as present and clears bit 7.
                    mask = mask and 128.inv()
                }
                8 -> {
                    isCrossed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isCrossed",
                            "IsCrossed",
                            reader
                        )
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // Example: all nine fields present clears bits 0 to 8 (511), so -1 and 511.inv() gives
        // -512. Bits 9 and 10, for isLast and isIncoming, are never cleared, so -512 is the only
        // value meaning nothing from JSON is missing.
        if (mask == -512) {
            // The !! and casts hold because each branch stored a non-null value before clearing
            // its bit.
            return ShoppingItemComment(
                id!!.toLong(),
                remoteId!!.toLong(),
                remoteShoppingListId!!.toLong(),
                remoteShoppingItemId!!.toLong(),
                creationDateString as String,
                title as String,
                position!!.toInt(),
                userInfo,
                isCrossed!!
            )
        } else {
            var constructor = constructorCache
            if (constructor == null) {
                // The parameter list is the nine JSON values, isLast, isIncoming, the Int mask and
                // the marker type, which must match a constructor on the class or the lookup
                // throws.
                constructor = ShoppingItemComment::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    ShoppingUserInfo::class.java,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorCache = constructor
            }

            // Example: JSON missing only Title gives mask -512 or 32 = -480. title is passed as
            // null and replaced by its default "", and the false passed for isLast and isIncoming
            // is also replaced by the defaults, since bits 9 and 10 stay set.
            return constructor.newInstance(
                id,
                remoteId,
                remoteShoppingListId,
                remoteShoppingItemId,
                creationDateString,
                title,
                position,
                userInfo,
                isCrossed,
                false,
                false,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShoppingItemComment?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            // Keys match those read in fromJson, so a round trip drops isLast and isIncoming, and
            // they come back with their defaults.
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value_!!.id)
            writer.name("Id")
            longAdapter.toJson(writer, value_!!.remoteId)
            writer.name("ShoppingListId")
            longAdapter.toJson(
                writer,
                value_!!.remoteShoppingListId
            )
            writer.name("ItemId")
            longAdapter.toJson(
                writer,
                value_!!.remoteShoppingItemId
            )
            writer.name("CreatedAt")
            stringAdapter.toJson(writer, value_!!.creationDateString)
            writer.name("Title")
            stringAdapter.toJson(writer, value_!!.title)
            writer.name("Position")
            intAdapter.toJson(writer, value_!!.position)
            writer.name("UserInfo")
            userInfoAdapter.toJson(writer, value_!!.userInfo)
            writer.name("IsCrossed")
            booleanAdapter.toJson(
                writer,
                value_!!.isCrossed
            )
            writer.endObject()
        }
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(ShoppingItemComment)"
    }
}
