/*
 * Converts a Brochure to and from a JSON object with fourteen capitalised keys, using Moshi
 * adapters that are looked up once when this adapter is built. fromJson walks the object key by
 * key, stores each known value in a local variable and clears one bit of an int mask for it. When
 * every key was seen, the regular constructor is called; otherwise a reflective lookup of Kotlin's
 * defaults constructor is cached and used, so absent properties get their declared defaults.
 * toJson writes the same fourteen keys and nothing else, so the remaining Brochure properties
 * never reach the JSON.
 */
package com.sydara.sydara.v2.brochure

import com.sydara.sydara.v2.shoppinglist.ShoppingListConfig
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrochureJsonAdapter(moshi: Moshi) : JsonAdapter<Brochure>() {
    /**
     * selectName returns the position of a key in this list, and both the when branches and the
     * mask bit (1 shl position) depend on that position, so reordering these names breaks the
     * mapping unless both are changed to match; keys must match exactly, case included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Name",
        "HeadLine",
        "ItemTypeID",
        "Page",
        "CompanyBackgroundColor",
        "CompanyLogoPath",
        "PublisherID",
        "PublisherRefId",
        "PublisherName",
        "ShowFrom",
        "ValidFrom",
        "ValidTo",
        "IsFollowed",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "typeId")

    /**
     * The boxed Integer is needed because a generic type argument cannot be primitive; the JSON
     * object's keys are read as Int page numbers.
     */
    private val pageMapAdapter: JsonAdapter<Map<Int, BrochurePage>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            Integer::class.java,
            BrochurePage::class.java,
        ),
        emptySet(),
        "pageMap",
    )

    /**
     * This is the same String lookup as stringAdapter, kept under a nullable type so that a JSON
     * null is accepted for CompanyLogoPath and no other key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "companyLogoPath")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "followed")

    @Volatile
    private var constructorRef: Constructor<Brochure>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Brochure)"

    override fun fromJson(reader: JsonReader): Brochure {
        // These starting values only stand in until a key is read; a value whose mask bit is still
        // set is replaced by the constructor default.
        var id = 0L
        var name: String? = null
        var headline: String? = null
        var typeId = 0
        var pageMap: Map<Int, BrochurePage>? = null
        var companyColor: String? = null
        var companyLogoPath: String? = null
        var publisherId = 0L
        var publisherRefId = 0L
        var publisherName: String? = null
        var showFrom: String? = null
        var validFrom: String? = null
        var validTo: String? = null
        var followed = false
        // Each cleared bit marks a property that was read; set bits fall back to constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a key that appears
            // twice keeps its last value, and its bit is already cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                    // Each branch clears bit 1 shl position, e.g. Page at position 4 clears 16 and
                    // IsFollowed at position 13 clears 8192.
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "HeadLine", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    typeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "ItemTypeID", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    pageMap = pageMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageMap", "Page", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    companyColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyColor", "CompanyBackgroundColor", reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    // A JSON null is stored here and still clears bit 64, so the defaults
                    // constructor receives null rather than its default for this property.
                    companyLogoPath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    publisherId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publisherId", "PublisherID", reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    publisherRefId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publisherRefId", "PublisherRefId", reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    publisherName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publisherName", "PublisherName", reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    showFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showFrom", "ShowFrom", reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    validFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom", "ValidFrom", reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    validTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTo", "ValidTo", reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    followed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("followed", "IsFollowed", reader)
                    mask = mask and 8192.inv()
                }
            }
        }
        reader.endObject()
        // All fourteen JSON properties were present, so the regular constructor can be used.
        return if (mask == -16384) {
            // Each !! relies on a cleared bit meaning its branch assigned a non-null value, and
            // every bit is cleared here; companyLogoPath alone may be null.
            Brochure(
                id = id,
                name = name!!,
                headline = headline!!,
                typeId = typeId,
                pageMap = pageMap!!,
                companyColor = companyColor!!,
                companyLogoPath = companyLogoPath,
                publisherId = publisherId,
                publisherRefId = publisherRefId,
                publisherName = publisherName!!,
                showFrom = showFrom!!,
                validFrom = validFrom!!,
                validTo = validTo!!,
                followed = followed,
            )
        } else {
            // The argument types follow Brochure's 28 constructor parameters in order, then the
            // int mask and the marker that Kotlin's defaults constructor takes; the list must
            // change whenever Brochure's parameters do.
            val localConstructor = constructorRef ?: Brochure::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Map::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                BrochureMode::class.java,
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                VideoPlaybackSpeed::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                CharSequence::class.java,
                ShoppingListConfig::class.java,
                BrochureDisplayConfig::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The fourteen trailing placeholders go to properties JSON never sets; mask started at
            // -1, so bits 14 and up stay set and the defaults constructor uses declared defaults
            // instead of these values, as it does for any missing JSON key.
            localConstructor.newInstance(
                id,
                name,
                headline,
                typeId,
                pageMap,
                companyColor,
                companyLogoPath,
                publisherId,
                publisherRefId,
                publisherName,
                showFrom,
                validFrom,
                validTo,
                followed,
                null,
                0,
                0.0f,
                0.0f,
                0,
                0,
                false,
                null,
                null,
                0,
                0L,
                null,
                null,
                null,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Brochure?,
    ) {
        // Non-null input is required; a JSON null for a whole Brochure is only possible through a
        // nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as options, including CompanyLogoPath when it is
        // null, and no properties beyond these fourteen are written.
        writer.beginObject()
        writer.name("Id")
        longAdapter.toJson(writer, value.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("HeadLine")
        stringAdapter.toJson(writer, value.headline)
        writer.name("ItemTypeID")
        intAdapter.toJson(writer, value.typeId)
        writer.name("Page")
        pageMapAdapter.toJson(writer, value.pageMap)
        writer.name("CompanyBackgroundColor")
        stringAdapter.toJson(writer, value.companyColor)
        writer.name("CompanyLogoPath")
        nullableStringAdapter.toJson(writer, value.companyLogoPath)
        writer.name("PublisherID")
        longAdapter.toJson(writer, value.publisherId)
        writer.name("PublisherRefId")
        longAdapter.toJson(writer, value.publisherRefId)
        writer.name("PublisherName")
        stringAdapter.toJson(writer, value.publisherName)
        writer.name("ShowFrom")
        stringAdapter.toJson(writer, value.showFrom)
        writer.name("ValidFrom")
        stringAdapter.toJson(writer, value.validFrom)
        writer.name("ValidTo")
        stringAdapter.toJson(writer, value.validTo)
        writer.name("IsFollowed")
        booleanAdapter.toJson(writer, value.followed)
        writer.endObject()
    }
}
