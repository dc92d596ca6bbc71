package com.sydara.sydara.v2.api

import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class DataResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<DataResponse<T>>() {
  /**
   * T needs exactly one type argument, and types[0] builds the adapter for Data.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options =
      JsonReader.Options.of("Status", "Message", "Data")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "statusCode")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val dataAdapter: JsonAdapter<T?> =
      moshi.adapter(types[0], emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<DataResponse<T>>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DataResponse").append(')') }

  override fun fromJson(reader: JsonReader): DataResponse<T> {
    // The placeholder 0 keeps newInstance from unboxing null when Status is missing.
    var statusCode: Int? = 0
    var message: String? = null
    var data: T? = null
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
              "Status", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        // Data may be a JSON null or missing, and is then left as null.
        2 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only Status and Message have defaults, so only bits 0 and 1 are tracked. Data has no bit
    // because it has no default.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every defaulted property was present, so the primary constructor is called directly.
      return DataResponse(
          statusCode = statusCode as Int,
          message = message,
          data = data
      )
    } else {
      // Missing properties get their defaults from the synthetic defaults constructor.
      val localConstructor: Constructor<DataResponse<T>> = this.constructorRef
          ?: (DataResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Any::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<DataResponse<T>>)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          statusCode,
          message,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DataResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Status")
    intAdapter.toJson(writer, value.statusCode)
    writer.name("Message")
    stringAdapter.toJson(writer, value.message)
    writer.name("Data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
