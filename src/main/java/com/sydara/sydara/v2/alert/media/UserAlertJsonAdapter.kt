/*
 * Converts UserAlert objects to and from JSON objects using Moshi. fromJson matches each name
 * against options, reads the value with the adapter for its type, and clears one bit of a mask per
 * property it finds. It then builds the object either through the primary constructor, when every
 * property was present, or reflectively so that missing ones take their defaults. toJson writes
 * all twelve names back in the same order. The reflective constructor is looked up once and cached
 * in constructorRef for later calls.
 */
package com.sydara.sydara.v2.alert.media

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAlertJsonAdapter(moshi: Moshi) : JsonAdapter<UserAlert>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the branch
   * numbers in fromJson; for example "Seen" gives 5 and "validityText" gives 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "InsertDate", "UserID",
      "SourceID", "Type", "Seen", "Active", "Source", "PublisherID", "order", "timeAgo",
      "validityText")

  /**
   * One adapter serves all four Long properties: id, userId, sourceId and publisherId.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "insertDate")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "seen")

  /**
   * Nullable, so a JSON null for "Source" is accepted instead of throwing as the non-null
   * properties do.
   */
  private val newsMessageAdapter: JsonAdapter<NewsMessage?> =
      moshi.adapter(NewsMessage::class.java, emptySet(), "source")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "timeAgo")

  /**
   * Volatile so a constructor cached by one thread is seen whole by others; two threads may still
   * both look it up, which only repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<UserAlert>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserAlert").append(')') }

  /**
   * Primitive locals start at zero values rather than null so they can be passed to the defaults
   * constructor even when absent; the mask tells it which ones to replace.
   */
  override fun fromJson(reader: JsonReader): UserAlert {
    var id: Long? = 0L
    var insertDate: String? = null
    var userId: Long? = 0L
    var sourceId: Long? = 0L
    var type: Int? = 0
    var seen: Boolean? = false
    var active: Boolean? = false
    var source: NewsMessage? = null
    var publisherId: Long? = 0L
    var order: Int? = 0
    var timeAgo: String? = null
    var validityText: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property throws, and the error names both the Kotlin
          // property and the JSON key.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          insertDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insertDate",
              "InsertDate", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "UserID",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          sourceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
              "SourceID", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          seen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seen", "Seen",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
              "Active", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // An explicit null still clears the bit, so it overrides any default for source instead
          // of being treated as missing.
          source = newsMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          publisherId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publisherId",
              "PublisherID", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
              reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          // As with source, a present null is kept as null rather than defaulted.
          timeAgo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          validityText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well so the next hasNext and selectName start at the
          // following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 is -1 with exactly the low 12 bits cleared, one per property. If only "Seen" is
    // absent, bit 0x20 stays set, the mask is 0xfffff020, and the else branch runs.
    if (mask0 == 0xfffff000.toInt()) {
      // Every property was present, so the primary constructor is called directly.
      return UserAlert(
          id = id as Long,
          insertDate = insertDate as String,
          userId = userId as Long,
          sourceId = sourceId as Long,
          type = type as Int,
          seen = seen as Boolean,
          active = active as Boolean,
          source = source,
          publisherId = publisherId as Long,
          order = order as Int,
          timeAgo = timeAgo,
          validityText = validityText
      )
    } else {
      // Missing properties get their defaults from the synthetic defaults constructor.
      val localConstructor: Constructor<UserAlert> = this.constructorRef
          ?: UserAlert::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, NewsMessage::class.java,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask is the thirteenth argument, telling the constructor which parameters to replace
      // with defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(id, insertDate, userId, sourceId, type, seen, active,
          source, publisherId, order, timeAgo, validityText, mask0, null)
    }
  }

  /**
   * Names are written in the same order as options, each followed by its value from the matching
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value: UserAlert?) {
    // A null UserAlert is rejected here; callers must wrap the adapter with nullSafe to write one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    longAdapter.toJson(writer, value.id)
    writer.name("InsertDate")
    stringAdapter.toJson(writer, value.insertDate)
    writer.name("UserID")
    longAdapter.toJson(writer, value.userId)
    writer.name("SourceID")
    longAdapter.toJson(writer, value.sourceId)
    writer.name("Type")
    intAdapter.toJson(writer, value.type)
    writer.name("Seen")
    booleanAdapter.toJson(writer, value.seen)
    writer.name("Active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("Source")
    newsMessageAdapter.toJson(writer, value.source)
    writer.name("PublisherID")
    longAdapter.toJson(writer, value.publisherId)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("timeAgo")
    nullableStringAdapter.toJson(writer, value.timeAgo)
    writer.name("validityText")
    nullableStringAdapter.toJson(writer, value.validityText)
    writer.endObject()
  }
}
