/*
 * Reads an OverlayFilter by matching each key against a fixed name table and holding one nullable
 * local per field until the whole object has been consumed, and only then builds the object.
 * Writing puts the four fields out in one fixed order. Two adapters from the Moshi instance do the
 * value work: one shared by the three integer fields, one for the keyword list. A known key with
 * an explicit JSON null fails as soon as it is read, while an absent required key fails only after
 * the object has ended.
 */
package com.sydara.sydara.v2.ui.brochure.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter that @JsonClass(generateAdapter = true) asks for: maps OverlayFilter to and from its JSON keys. The
 * first three keys are required; a missing pageSize takes the class default.
 */
internal class OverlayFilterJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayFilter>() {

    /**
     * selectName returns the index of a key in this table, so the order of these strings decides
     * which branch of fromJson fills which local.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("categoryId", "subcategoryId", "keywords", "pageSize")

    /**
     * The same Int adapter serves categoryId, subcategoryId and pageSize.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "categoryId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "keywords")

    override fun fromJson(reader: JsonReader): OverlayFilter {
        var categoryId: Int? = null
        var subcategoryId: Int? = null
        var keywords: List<String>? = null
        var pageSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null throws here instead of counting as
                // absent, so even pageSize cannot be sent as null to get the default. A key that
                // appears twice keeps its last value.
                0 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                1 -> subcategoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subcategoryId", "subcategoryId", reader)
                2 -> keywords = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keywords", "keywords", reader)
                3 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                -1 -> {
                    // Keys outside the table (selectName gives -1) are skipped together with their
                    // values, so extra fields in the JSON do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val category = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader)
        val subcategory = subcategoryId ?: throw Util.missingProperty("subcategoryId", "subcategoryId", reader)
        val words = keywords ?: throw Util.missingProperty("keywords", "keywords", reader)
        // Leaving out pageSize calls the three-argument constructor so that the class default
        // applies; for example {"categoryId":1,"subcategoryId":2,"keywords":[]} reads with the
        // default page size.
        return if (pageSize == null) OverlayFilter(category, subcategory, words) else OverlayFilter(category, subcategory, words, pageSize)
    }

    override fun toJson(writer: JsonWriter, value: OverlayFilter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("subcategoryId")
        intAdapter.toJson(writer, value.subcategoryId)
        writer.name("keywords")
        listOfStringAdapter.toJson(writer, value.keywords)
        // pageSize is always written, so reading and then writing a filter puts the default value
        // into the JSON.
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OverlayFilter)"
}
