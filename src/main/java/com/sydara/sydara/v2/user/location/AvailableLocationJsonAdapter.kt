package com.sydara.sydara.v2.user.location

import gj.a0_2
import gj.d0_2
import gj.s_2
import gj.w_2
import hj.b_2
import lk.n_2
import java.lang.reflect.Constructor

class AvailableLocationJsonAdapter(moshi: d0_2) : s_2<AvailableLocation>() {
    /**
     * Each name's position is the index F0 returns, so this order must match the when branches
     * below.
     */
    private val options: w_2.a_2 = w_2.a_2.a("ID", "CityID", "Latitude", "Longitude", "CityName",
        "PostalCode", "city")

    private val longAdapter: s_2<Long> = moshi.d(Long::class.javaPrimitiveType,
        n_2.n, "locationId")

    private val doubleAdapter: s_2<Double> = moshi.d(Double::class.javaPrimitiveType,
        n_2.n, "latitude")

    private val stringAdapter: s_2<String> = moshi.d(String::class.java, n_2.n,
        "cityName")

    @Volatile
    private var constructorRef: Constructor<AvailableLocation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AvailableLocation)"

    override fun a(reader: w_2): AvailableLocation {
        reader.n()
        // Bit i stands for option i and is cleared once that key is read. Bits still set tell the
        // constructor to use the default for that property.
        var mask0 = -1
        var locationId: Long? = 0
        var cityId: Long? = 0
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var cityName: String? = null
        var postalCode: String? = null
        var city: String? = null
        while (reader.E()) {
            when (reader.F0(options)) {
                -1 -> {
                    // For an unknown key, skip both its name and its value so the loop stays
                    // aligned on the next name.
                    reader.H0()
                    reader.I0()
                }

                0 -> {
                    locationId = longAdapter.a(reader)
                    // An explicit JSON null fails here instead of falling back to the default.
                    if (locationId == null) {
                        throw b_2.n("locationId", "ID", reader)
                    }

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    cityId = longAdapter.a(reader)
                    if (cityId == null) {
                        throw b_2.n("cityId", "CityID", reader)
                    }

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    latitude = doubleAdapter.a(reader)
                    if (latitude == null) {
                        throw b_2.n("latitude", "Latitude", reader)
                    }

                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    longitude = doubleAdapter.a(reader)
                    if (longitude == null) {
                        throw b_2.n("longitude", "Longitude", reader)
                    }

                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    cityName = stringAdapter.a(reader)
                    if (cityName == null) {
                        throw b_2.n("cityName", "CityName", reader)
                    }

                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    postalCode = stringAdapter.a(reader)
                    if (postalCode == null) {
                        throw b_2.n("postalCode", "PostalCode", reader)
                    }

                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    city = stringAdapter.a(reader)
                    if (city == null) {
                        throw b_2.n("city", "city", reader)
                    }

                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.A()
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
            // For example, with ID and PostalCode absent, mask0 is -128 | 1 | 32 = -95, so those
            // two take their defaults. The reflected constructor is cached, and a race between
            // threads only looks it up twice.
            val localConstructor: Constructor<AvailableLocation> =
                this.constructorRef ?: AvailableLocation::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    b_2.c).also {
                    this.constructorRef = it
                }
            // The starting values of unread properties are ignored here because their mask bits
            // are still set.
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

    override fun f(writer: a0_2, value_: AvailableLocation?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // All seven keys are always written, including values that equal the defaults.
      writer.n()
      writer.G("ID")
      longAdapter.f(writer, value_.locationId)
      writer.G("CityID")
      longAdapter.f(writer, value_.cityId)
      writer.G("Latitude")
      doubleAdapter.f(writer, value_.latitude)
      writer.G("Longitude")
      doubleAdapter.f(writer, value_.longitude)
      writer.G("CityName")
      stringAdapter.f(writer, value_.cityName)
      writer.G("PostalCode")
      stringAdapter.f(writer, value_.postalCode)
      writer.G("city")
      stringAdapter.f(writer, value_.city)
      writer.E()
    }
}
