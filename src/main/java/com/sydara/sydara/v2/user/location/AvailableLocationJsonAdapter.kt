/*
 * Converts AvailableLocation to and from JSON with Moshi, using the capitalised keys ID through
 * PostalCode and a lowercase city key. fromJson walks the object once and sends each key through
 * options to a type adapter. It clears one bit in mask0 for each property it sees. At the end it
 * calls the primary constructor if all seven arrived, or else a reflected default-argument
 * constructor, cached in constructorRef, that fills the missing ones with the class defaults.
 * toJson always writes all seven keys in a fixed order.
 */
package com.sydara.sydara.v2.user.location

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.lang.reflect.Constructor

class AvailableLocationJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableLocation>() {
    /**
     * The index of each name here is the number matched in fromJson's when, so reordering these
     * names changes which property each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "CityID", "Latitude", "Longitude", "CityName",
        "PostalCode", "city")

    /**
     * Reused for cityId, just as doubleAdapter and stringAdapter each serve every property of
     * their type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "locationId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "latitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cityName")

    @Volatile
    private var constructorRef: Constructor<AvailableLocation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AvailableLocation)"

    override fun fromJson(reader: JsonReader): AvailableLocation {
        reader.beginObject()
        // Starts with every bit set. Bit n is cleared when the property at options index n is
        // read, so any bit still set marks a property that takes its default.
        var mask0 = -1
        // These zeros are placeholders: a missing key leaves its bit set, and the constructor then
        // uses the class default instead.
        var locationId: Long? = 0
        var cityId: Long? = 0
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var cityName: String? = null
        var postalCode: String? = null
        var city: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that do not exactly match an options entry are skipped together with
                    // their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    locationId = longAdapter.fromJson(reader)
                    if (locationId == null) {
                        // An explicit JSON null throws here rather than falling back to the
                        // default, because the property type is non-null.
                        throw Util.unexpectedNull("locationId", "ID", reader)
                    }

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    cityId = longAdapter.fromJson(reader)
                    if (cityId == null) {
                        throw Util.unexpectedNull("cityId", "CityID", reader)
                    }

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "Latitude", reader)
                    }

                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "Longitude", reader)
                    }

                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    cityName = stringAdapter.fromJson(reader)
                    if (cityName == null) {
                        throw Util.unexpectedNull("cityName", "CityName", reader)
                    }

                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    if (postalCode == null) {
                        throw Util.unexpectedNull("postalCode", "PostalCode", reader)
                    }

                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }

                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // All seven bits cleared means every property was read, so no defaults are needed.
        return if (mask0 == 0xffffff80.toInt()) {
            AvailableLocation(
                locationId = locationId!!,
                cityId = cityId!!,
                latitude = latitude!!,
                longitude = longitude!!,
                cityName = cityName!!,
                postalCode = postalCode!!,
                city = city!!
            )
        } else {
            // Example: JSON with only ID and PostalCode clears bits 0 and 5, giving mask0
            // 0xffffffde. The synthetic constructor then applies defaults for cityId, latitude,
            // longitude, cityName and city. Its signature is the seven property types, then the
            // Int mask, then the marker type.
            val localConstructor: Constructor<AvailableLocation> =
                this.constructorRef ?: AvailableLocation::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The final null fills the marker slot, and any placeholder passed for a defaulted
            // property is ignored.
            localConstructor.newInstance(
                locationId,
                cityId,
                latitude,
                longitude,
                cityName,
                postalCode,
                city,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvailableLocation?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every property is written, defaults included, under the same names as options, so the
      // output reads back with the same values.
      writer.beginObject()
      writer.name("ID")
      longAdapter.toJson(writer, value_.locationId)
      writer.name("CityID")
      longAdapter.toJson(writer, value_.cityId)
      writer.name("Latitude")
      doubleAdapter.toJson(writer, value_.latitude)
      writer.name("Longitude")
      doubleAdapter.toJson(writer, value_.longitude)
      writer.name("CityName")
      stringAdapter.toJson(writer, value_.cityName)
      writer.name("PostalCode")
      stringAdapter.toJson(writer, value_.postalCode)
      // Written under a lowercase key because this property has no @Json name.
      writer.name("city")
      stringAdapter.toJson(writer, value_.city)
      writer.endObject()
    }
}
