package com.sydara.sydara.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED MODEL. DO NOT EDIT
 */
public class RemoteMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteMessage>() {
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RemoteMessage").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("headline", "content",
      "button_left", "button_left_event", "button_left_color", "button_middle", "button_middle_event",
      "button_middle_color", "button_right", "button_right_event", "button_right_color", "webview")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "headline")

  @Volatile
  private var constructorRef: Constructor<RemoteMessage>? = null

  public override fun fromJson(reader: JsonReader): RemoteMessage {
    var headline: String? = null
    var content: String? = null
    var leftButtonText: String? = null
    var leftButtonEvent: String? = null
    var leftButtonColor: String? = null
    var middleButtonText: String? = null
    var middleButtonEvent: String? = null
    var middleButtonColor: String? = null
    var rightButtonText: String? = null
    var rightButtonEvent: String? = null
    var rightButtonColor: String? = null
    var webUrl: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        headline = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline",
            "headline", reader)
        mask0 = mask0 and 0xfffffffe.toInt()
      }
      1 -> {
        content = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      2 -> {
        leftButtonText = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftButtonText",
            "button_left", reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      3 -> {
        leftButtonEvent = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftButtonEvent",
            "button_left_event", reader)
        mask0 = mask0 and 0xfffffff7.toInt()
      }
      4 -> {
        leftButtonColor = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftButtonColor",
            "button_left_color", reader)
        mask0 = mask0 and 0xffffffef.toInt()
      }
      5 -> {
        middleButtonText = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middleButtonText",
            "button_middle", reader)
        mask0 = mask0 and 0xffffffdf.toInt()
      }
      6 -> {
        middleButtonEvent = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middleButtonEvent",
            "button_middle_event", reader)
        mask0 = mask0 and 0xffffffbf.toInt()
      }
      7 -> {
        middleButtonColor = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middleButtonColor",
            "button_middle_color", reader)
        mask0 = mask0 and 0xffffff7f.toInt()
      }
      8 -> {
        rightButtonText = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightButtonText",
            "button_right", reader)
        mask0 = mask0 and 0xfffffeff.toInt()
      }
      9 -> {
        rightButtonEvent = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightButtonEvent",
            "button_right_event", reader)
        mask0 = mask0 and 0xfffffdff.toInt()
      }
      10 -> {
        rightButtonColor = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightButtonColor",
            "button_right_color", reader)
        mask0 = mask0 and 0xfffffbff.toInt()
      }
      11 -> {
        webUrl = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl",
            "webview", reader)
        mask0 = mask0 and 0xfffff7ff.toInt()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      RemoteMessage(
        headline = headline as String,
        content = content as String,
        leftButtonText = leftButtonText as String,
        leftButtonEvent = leftButtonEvent as String,
        leftButtonColor = leftButtonColor as String,
        middleButtonText = middleButtonText as String,
        middleButtonEvent = middleButtonEvent as String,
        middleButtonColor = middleButtonColor as String,
        rightButtonText = rightButtonText as String,
        rightButtonEvent = rightButtonEvent as String,
        rightButtonColor = rightButtonColor as String,
        webUrl = webUrl as String
      )
    } else {
      val localConstructor: Constructor<RemoteMessage> = this.constructorRef ?:
          RemoteMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          headline,
          content,
          leftButtonText,
          leftButtonEvent,
          leftButtonColor,
          middleButtonText,
          middleButtonEvent,
          middleButtonColor,
          rightButtonText,
          rightButtonEvent,
          rightButtonColor,
          webUrl,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: RemoteMessage?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    nullableStringAdapter.toJson(writer, `value`.headline)
    writer.name("content")
    nullableStringAdapter.toJson(writer, `value`.content)
    writer.name("button_left")
    nullableStringAdapter.toJson(writer, `value`.leftButtonText)
    writer.name("button_left_event")
    nullableStringAdapter.toJson(writer, `value`.leftButtonEvent)
    writer.name("button_left_color")
    nullableStringAdapter.toJson(writer, `value`.leftButtonColor)
    writer.name("button_middle")
    nullableStringAdapter.toJson(writer, `value`.middleButtonText)
    writer.name("button_middle_event")
    nullableStringAdapter.toJson(writer, `value`.middleButtonEvent)
    writer.name("button_middle_color")
    nullableStringAdapter.toJson(writer, `value`.middleButtonColor)
    writer.name("button_right")
    nullableStringAdapter.toJson(writer, `value`.rightButtonText)
    writer.name("button_right_event")
    nullableStringAdapter.toJson(writer, `value`.rightButtonEvent)
    writer.name("button_right_color")
    nullableStringAdapter.toJson(writer, `value`.rightButtonColor)
    writer.name("webview")
    nullableStringAdapter.toJson(writer, `value`.webUrl)
    writer.endObject()
  }
}
