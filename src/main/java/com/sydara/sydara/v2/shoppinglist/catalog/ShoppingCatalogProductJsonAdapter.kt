/*
 * Converts ShoppingCatalogProduct to and from JSON with Moshi. fromJson matches each key to its
 * position in options and records which defaulted constructor parameters it saw in a bitmask. If
 * all six JSON-backed parameters are present, it calls the primary constructor. Otherwise it calls
 * the Kotlin synthetic default constructor, found by reflection and cached in a volatile field.
 * publisherId and publisherRefId are body properties, so they are assigned on the finished object,
 * and toJson writes all eight keys in a fixed order.
 */
package com.sydara.sydara.v2.shoppinglist.catalog

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingCatalogProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingCatalogProduct>() {
    /**
     * The order here fixes the indices 0 to 7 in fromJson's when branches, so both must change
     * together. The JSON key "categoryID" feeds the categoryId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "normalizedName",
            "category", "categoryNormalized", "imagePath", "categoryID", "publisherId",
            "publisherRefId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "categoryId")

    /**
     * Uses the boxed Long type, so a JSON null is accepted for the publisher fields. A null string
     * or int throws instead.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "publisherId")

    /**
     * Looked up on the first partial object and reused afterwards. If two threads race, both
     * perform the same lookup, and either result works.
     */
    @Volatile
    private var constructor: Constructor<ShoppingCatalogProduct>? = null

    override fun fromJson(reader: JsonReader): ShoppingCatalogProduct {
        reader.beginObject()
        // Starts with every bit set. Each parameter read clears its bit, which matches its
        // position in the constructor: name is bit 0, imagePath bit 4, and categoryId bit 6. For
        // example, if only name and categoryId are present, the mask is -1 & ~0x1 & ~0x40 =
        // 0xffffffbe.
        var mask = -1
        var name: String? = null
        var normalizedName: String? = null
        var category: String? = null
        var categoryNormalized: String? = null
        var imagePath: String? = null
        var categoryId: Int = 0
        var publisherId: Long? = null
        // These flags separate an absent key from an explicit null. An explicit null overwrites
        // the property, while an absent key keeps the body's initial null.
        var isPublisherIdSet: Boolean = false
        var publisherRefId: Long? = null
        var isPublisherRefIdSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null field throws here rather than falling back to the
                // default "".
                0 -> name = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader))
                    .also { mask = mask and 0xfffffffe.toInt() }
                1 -> normalizedName = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("normalizedName", "normalizedName", reader))
                    .also { mask = mask and 0xfffffffd.toInt() }
                2 -> category = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader))
                    .also { mask = mask and 0xfffffffb.toInt() }
                3 -> categoryNormalized = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryNormalized", "categoryNormalized", reader))
                    .also { mask = mask and 0xfffffff7.toInt() }
                4 -> imagePath = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imagePath", "imagePath", reader))
                    .also { mask = mask and 0xffffffef.toInt() }
                5 -> categoryId = (intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryId", "categoryID", reader))
                    .also { mask = mask and 0xffffffbf.toInt() }
                6 -> {
                    publisherId = longAdapter.fromJson(reader)
                    isPublisherIdSet = true
                }
                7 -> {
                    publisherRefId = longAdapter.fromJson(reader)
                    isPublisherRefIdSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0b1100000 is 0xffffffa0. That is the value left when bits 0 to 4 and bit 6 are all
        // cleared, meaning all six JSON-backed parameters were read. Bit 5 (id) and the higher
        // bits are never cleared.
        val localConstructor: Constructor<ShoppingCatalogProduct>? =
            if (mask == -0b1100000) {
                // All parameters with defaults are set, invoke the constructor directly
                null
            } else {
                // Signature is the 18 constructor parameters in declared order, then the int mask,
                // then the default-constructor marker type.
                constructor
                    ?: ShoppingCatalogProduct::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Float::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    ShoppingItem::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructor = it }
            }
        return if (localConstructor == null) {
            // The !! operators cannot fail on this branch, because the mask check proved all five
            // strings were read.
            ShoppingCatalogProduct(
                name = name!!,
                normalizedName = normalizedName!!,
                category = category!!,
                categoryNormalized = categoryNormalized!!,
                imagePath = imagePath!!,
                categoryId = categoryId
            )
        } else {
            // Call the synthetic constructor with default arguments
              localConstructor.newInstance(*arrayOf<Any?>(name, normalizedName, category,
                  categoryNormalized, imagePath, 0L, categoryId, null, 0L, 0L, 0, null, false, 0,
                  null, null, false, mask, null))

        }.apply {
            // Runs for both construction paths.
            this.publisherId = if (isPublisherIdSet) publisherId else this.publisherId
            this.publisherRefId = if (isPublisherRefIdSet) publisherRefId else this.publisherRefId
        }
    }

    /**
     * Rejects a null value. Nullable values need this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ShoppingCatalogProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("normalizedName")
        stringAdapter.toJson(writer, value.normalizedName)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("categoryNormalized")
        stringAdapter.toJson(writer, value.categoryNormalized)
        writer.name("imagePath")
        stringAdapter.toJson(writer, value.imagePath)
        writer.name("categoryID")
        intAdapter.toJson(writer, value.categoryId)
        // Both publisher fields are written through the nullable Long adapter, so a null value
        // goes to the writer as a JSON null rather than throwing.
        writer.name("publisherId")
        longAdapter.toJson(writer, value.publisherId)
        writer.name("publisherRefId")
        longAdapter.toJson(writer, value.publisherRefId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted class.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("ShoppingCatalogProduct").append(')')
        }
}
