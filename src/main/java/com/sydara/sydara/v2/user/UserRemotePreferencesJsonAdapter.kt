/*
 * Converts UserRemotePreferences to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option list and reads the value with a per-type
 * delegate adapter. For each property it sees, it clears one bit of a mask. The final mask picks
 * either the primary constructor or Kotlin's synthetic defaults constructor, which is found by
 * reflection and cached. toJson always writes all five keys in the same order, and the delegate
 * adapters are built once from the given Moshi instance.
 */
package com.sydara.sydara.v2.user

import com.sydara.sydara.v2.alert.media.preference.PushNotificationsSetting
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRemotePreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRemotePreferences>() {

    /**
     * selectName returns the index of a name in this list, so the when branches 0 to 4 depend on
     * this order; reordering the names without the branches would route values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Language",
        "MailNotificationPreference",
        "PushNotificationPreference",
        "PublisherBasedNotificationPreference",
        "WantsToBecomeCourier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "language")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "mailNotificationPreference")

    private val pushNotificationsSettingAdapter: JsonAdapter<PushNotificationsSetting> =
        moshi.adapter(PushNotificationsSetting::class.java, emptySet(), "pushNotificationPreference")

    private val mapAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
        emptySet(), "publisherBasedNotificationPreference")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "wantsToBecomeCourier")

    @Volatile
    private var constructorRef: Constructor<UserRemotePreferences>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserRemotePreferences)"

    override fun fromJson(reader: JsonReader): UserRemotePreferences {
        reader.beginObject()
        // The mask starts with all 32 bits set. Bit i is cleared when the i-th property, in
        // options order, is read. A bit still set tells the defaults constructor to use that
        // property's default.
        var mask = -1
        var language: String? = null
        // This starts at 0 rather than null because it goes to a primitive int parameter of the
        // reflected constructor, where newInstance would reject a null. Likewise for the boolean
        // below. The value is ignored while its mask bit is set.
        var mailNotificationPreference: Int? = 0
        var pushNotificationPreference: PushNotificationsSetting? = null
        var publisherBasedNotificationPreference: Map<String, Int>? = null
        var wantsToBecomeCourier: Boolean? = false

        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value; clearing its bit
            // twice changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only a missing key yields the default.
                    language = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("language", "Language", reader)

                    // This clears bit 0. A payload holding only Language takes the mask from -1
                    // (0xffffffff) to 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    mailNotificationPreference = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("mailNotificationPreference",
                                "MailNotificationPreference", reader)

                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    pushNotificationPreference = pushNotificationsSettingAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pushNotificationPreference",
                                "PushNotificationPreference", reader)

                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    publisherBasedNotificationPreference = mapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "publisherBasedNotificationPreference",
                            "PublisherBasedNotificationPreference", reader
                        )

                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    wantsToBecomeCourier = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("wantsToBecomeCourier",
                                "WantsToBecomeCourier", reader)

                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five properties were present, so the primary constructor can be used directly
        return if (mask == 0xffffffe0.toInt()) {
            UserRemotePreferences(
                language = language as String,
                mailNotificationPreference = mailNotificationPreference!!,
                pushNotificationPreference = pushNotificationPreference as PushNotificationsSetting,
                publisherBasedNotificationPreference = publisherBasedNotificationPreference as Map<String, Int>,
                wantsToBecomeCourier = wantsToBecomeCourier!!
            )
        } else {
            // Worked case: a payload with only Language leaves the mask at 0xfffffffe. The bits
            // for the other four properties stay set, so the synthetic constructor gives them the
            // data class defaults (0, NEVER, empty map, false). The parameter types mirror the
            // five properties, then the int mask and the marker type.
            val localConstructor: Constructor<UserRemotePreferences> = this.constructorRef ?:
                UserRemotePreferences::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, PushNotificationsSetting::class.java,
                    Map::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }

            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                language,
                mailNotificationPreference,
                pushNotificationPreference,
                publisherBasedNotificationPreference,
                wantsToBecomeCourier,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserRemotePreferences?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() is the way to write
        // a null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Language")
        stringAdapter.toJson(writer, value.language)
        writer.name("MailNotificationPreference")
        intAdapter.toJson(writer, value.mailNotificationPreference)
        writer.name("PushNotificationPreference")
        pushNotificationsSettingAdapter.toJson(writer, value.pushNotificationPreference)
        writer.name("PublisherBasedNotificationPreference")
        mapAdapter.toJson(writer, value.publisherBasedNotificationPreference)
        writer.name("WantsToBecomeCourier")
        booleanAdapter.toJson(writer, value.wantsToBecomeCourier)
        writer.endObject()
    }
}
