/*
 * Converts BrochureOpenEventModel to and from JSON with Moshi, matching keys by their position in
 * a fixed name list and handing each value to a shared String, Int or Long adapter. fromJson
 * records in a bit mask which defaulted fields arrived. When all three did, it calls the primary
 * constructor; otherwise it uses Kotlin's synthetic defaults constructor, looked up once and
 * cached. toJson writes all seven fields in a fixed order.
 */
package com.sydara.sydara.v2.api.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrochureOpenEventModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrochureOpenEventModel>() {
    /**
     * selectName returns the index in this list, which the when branches in fromJson match, so
     * reordering the names shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "category",
        "action",
        "contentType",
        "contentId",
        "publisherId",
        "publisherName"
    )

    /**
     * One shared String adapter serves type, category, action and publisherName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "contentType")

    /**
     * Shared by contentId and publisherId.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "contentId")

    @Volatile
    private var constructorRef: Constructor<BrochureOpenEventModel>? = null

    override fun fromJson(reader: JsonReader): BrochureOpenEventModel? {
        // Each property starts null so a value never read can be told apart from one that was;
        // required ones are checked after the loop.
        var type: String? = null
        var category: String? = null
        var action: String? = null
        var contentType: Int? = null
        var contentId: Long? = null
        var publisherId: Long? = null
        var publisherName: String? = null
        // A set bit marks a defaulted parameter that was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once rather than falling back to the
                    // default.
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 0, e.g. -1 becomes 0xfffffffe; category and action clear bits 1
                    // and 2 the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    category = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    action = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                // Required fields clear no mask bit; their absence is caught only when the object
                // is built.
                3 -> contentType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentType", "contentType", reader)

                4 -> contentId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentId", "contentId", reader)

                5 -> publisherId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publisherId", "publisherId", reader)

                6 -> publisherName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publisherName", "publisherName", reader)
            }
        }
        reader.endObject()
        // Equals 0xfffffff8 only when bits 0 to 2 are all cleared, i.e. type, category and action
        // were all present; JSON with type and action but no category leaves 0xfffffffd and takes
        // the else branch.
        if (mask0 == 0xfffffff8.toInt()) {
            return BrochureOpenEventModel(
                type = type as String,
                category = category as String,
                action = action as String,
                contentType = contentType
                    ?: throw Util.missingProperty("contentType", "contentType", reader),
                contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                publisherId = publisherId
                    ?: throw Util.missingProperty("publisherId", "publisherId", reader),
                publisherName = publisherName
                    ?: throw Util.missingProperty("publisherName", "publisherName", reader)
            )
        } else {
            // Use the synthetic defaults constructor so missing values take their declared defaults.
            val localConstructor: Constructor<BrochureOpenEventModel> = this.constructorRef
                ?: BrochureOpenEventModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Absent defaulted strings are passed as null, and mask0 tells the constructor which
            // ones to replace. Bits above 2 are also set but belong to parameters without
            // defaults, which the synthetic constructor ignores. The final null fills the marker
            // slot.
            return localConstructor.newInstance(
                type,
                category,
                action,
                contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                publisherId ?: throw Util.missingProperty("publisherId", "publisherId", reader),
                publisherName ?: throw Util.missingProperty("publisherName", "publisherName", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BrochureOpenEventModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, defaults included, in the same order as the options list.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("contentType")
        intAdapter.toJson(writer, value_.contentType)
        writer.name("contentId")
        longAdapter.toJson(writer, value_.contentId)
        writer.name("publisherId")
        longAdapter.toJson(writer, value_.publisherId)
        writer.name("publisherName")
        stringAdapter.toJson(writer, value_.publisherName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrochureOpenEventModel)"
    }
}
