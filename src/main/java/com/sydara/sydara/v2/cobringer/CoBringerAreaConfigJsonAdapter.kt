/*
 * Reads and writes CoBringerAreaConfig as a JSON object through Moshi. fromJson matches each key
 * to an index in options and decodes its value with the list or string adapter. It records the
 * keys it has seen in a bit mask. When both keys appear, it calls the plain constructor. Otherwise
 * it uses the defaults constructor, found by reflection and cached in constructorRef. toJson
 * always writes both keys, in a fixed order.
 */
package com.sydara.sydara.v2.cobringer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoBringerAreaConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CoBringerAreaConfig>() {
    /**
     * The order of names here fixes what selectName returns: 0 for "zips" and 1 for "username".
     */
    val options: JsonReader.Options = JsonReader.Options.of("zips", "username")
    val zipCodesAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "zipCodes"
    )
    val userNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")

    /**
     * Volatile, so a constructor found by one thread is seen by the others; if two threads race,
     * the lookup just runs twice.
     */
    @Volatile
    var constructorRef: Constructor<CoBringerAreaConfig>? = null

    override fun fromJson(reader: JsonReader): CoBringerAreaConfig {
        reader.beginObject()
        // Each set bit marks a constructor parameter that still needs its default value.
        var mask = -1
        var zipCodes: List<Long>? = null
        var userName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    zipCodes = zipCodesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("zipCodes", "zips", reader)
                    // Clearing bit 0 tells the defaults constructor that zipCodes was supplied.
                    mask = mask and 1.inv()
                }
                1 -> {
                    userName = userNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userName", "username", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read and both locals are non-null.
        if (mask == -4) {
            return CoBringerAreaConfig(zipCodes as List<Long>, userName as String)
        }
        val localConstructor: Constructor<CoBringerAreaConfig> = constructorRef
            ?: CoBringerAreaConfig::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: JSON with only "zips" leaves mask at -2. Bit 1 is still set, so the constructor
        // applies userName's default. The trailing null fills the marker slot.
        return localConstructor.newInstance(zipCodes, userName, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CoBringerAreaConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zips")
        zipCodesAdapter.toJson(writer, value.zipCodes)
        writer.name("username")
        userNameAdapter.toJson(writer, value.userName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoBringerAreaConfig)"
    }
}
