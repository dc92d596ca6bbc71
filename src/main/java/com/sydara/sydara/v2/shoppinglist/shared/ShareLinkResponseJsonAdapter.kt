/*
 * Converts ShareLinkResponse to and from JSON with "Token" and "ExpiryDate" keys. fromJson tracks
 * which of the two keys it read in a mask, and calls either the primary constructor or a cached
 * reflective one that fills absent values with their defaults. toJson always writes both keys.
 */
package com.sydara.sydara.v2.shoppinglist.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShareLinkResponse>() {
  /**
   * Index 0 clears mask bit 1 and index 1 clears bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Token", "ExpiryDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<ShareLinkResponse>? = null

  override fun fromJson(reader: JsonReader): ShareLinkResponse {
    var token: String? = null
    var expiryDate: String? = null
    // A set bit marks an absent key: -1 means neither has been read yet.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // token
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "Token",
              reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // expiryDate
          expiryDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("expiryDate", "ExpiryDate", reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // Reading both keys clears two bits, which leaves -4. If only "Token" arrives, mask is -2 and
    // the else branch gives expiryDate its default.
    return if (mask == -4) {
      // All constructor arguments were set, invoke primary
      ShareLinkResponse(
          token = token as String,
          expiryDate = expiryDate as String
      )
    } else {
      // Reflectively find and cache the constructor using the signature of the kotlin-generated synthetic constructor
      return constructorRef?.newInstance(token, expiryDate, mask, null)
          ?: ShareLinkResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The cached constructor takes the two strings, the Int mask and a null marker
                // argument.
                constructorRef = it
              }.newInstance(token, expiryDate, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ShareLinkResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Token")
    stringAdapter.toJson(writer, value.token)
    writer.name("ExpiryDate")
    stringAdapter.toJson(writer, value.expiryDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ShareLinkResponse)"
}
