/*
 * Converts between JSON objects with the keys userName, key and type and ConfirmationCodeBody. The
 * key entry fills the email property, and type is an int that may be omitted. A bit mask records
 * whether type was read. If it was, the public three-argument constructor is called. If not, a
 * cached reflective constructor that also takes the mask and a marker argument is invoked, so
 * ConfirmationCodeBody applies its own default for type. userName and key are required either way.
 */
package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code Moshi} JSON adapter to parse the required {@code ConfirmationCodeBody} for the API.
 */
public final class ConfirmationCodeBodyJsonAdapter extends JsonAdapter {
  /**
   * Reflective constructor, cached after its first lookup. It is volatile so a reference stored by
   * one thread is seen by others; a race only repeats the lookup.
   */
  public volatile Constructor<ConfirmationCodeBody> constructorRef;
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Integer> intAdapter;

  public ConfirmationCodeBodyJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index 1 is the JSON key named key, which the code stores as email; indices must match the
    // case labels in fromJson.
    this.options = JsonReader.Options.of("userName", "key", "type");
    JsonAdapter<String> adapter = moshi.adapter(String.class,
            EmptySet.INSTANCE, "userName");
    this.stringAdapter = adapter;
    // Integer.TYPE asks Moshi for the adapter of primitive int, used only for type.
    JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE,
            EmptySet.INSTANCE, "type");
    this.intAdapter = adapter2;

  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(41);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("ConfirmationCodeBody");
    stringBuilder.append(')');
    String reader = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(reader, "StringBuilder(capacity).\u2026builderAction).toString()");
    return reader;
  }

  @Override
  public Object fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");

      // Placeholder 0 only fills the argument slot; when type is absent, the mask tells the
      // constructor to ignore it.
      Integer type = 0;
      String email = null;
      String userName = null;

      reader.beginObject();

      // All bits set; bit 2 (value 4) stands for the type parameter and is cleared once type is
      // read.
      int mask = 0xFFFFFFFF;

      while (reader.hasNext()) {
        int selectName = reader.selectName(this.options);
        switch (selectName) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            userName = this.stringAdapter.fromJson(reader);
            if (userName == null) {
              throw Util
                      .unexpectedNull("userName", "userName", reader);
            }
            break;
          case 1:
            email = this.stringAdapter.fromJson(reader);
            if (email == null) {
              // The error names the property email but the JSON key key.
              throw Util.unexpectedNull("email", "key", reader);
            }
            break;
          case 2:
            type = this.intAdapter.fromJson(reader);
            if (type == null) {
              throw Util.unexpectedNull("type", "type", reader);
            }
            // Clears bit 2: -1 & -5 = -5, binary ...11111011, marking type as supplied.
            mask = mask & -5;
        }
      }
      reader.endObject();
      ConfirmationCodeBody localInstance;
      // -5 means type appeared, so every argument is known and the plain constructor applies;
      // otherwise mask is still -1.
      if (mask == -5) {
        if (userName == null) {
          throw Util.missingProperty("userName", "userName", reader);
        }
        if (email == null) {
          throw Util.missingProperty("email", "key", reader);
        }
        int intValue = type;
        localInstance = new ConfirmationCodeBody(userName, email, intValue);
      } else {
        ConfirmationCodeBody localEmployee;
        Constructor localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Looks up the constructor taking userName, email, the int type, the int mask and the
          // default-constructor marker; int.class and Integer.TYPE name the same primitive class.
          localConstructor =
                  ConfirmationCodeBody.class.getDeclaredConstructor(new Class[]{String.class,
                                  String.class, int.class, Integer.TYPE,
                                  Util.DEFAULT_CONSTRUCTOR_MARKER});
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "ConfirmationCodeBody::cl\u2026his.constructorRef = it }");
        }
        Object instance;
        if (userName == null) {
          throw Util.missingProperty("userName", "userName", reader);
        }

        if (email == null) {
          throw Util.missingProperty("email", "key", reader);
        }

        // Argument order follows the looked-up signature. With bit 2 still set, the mask makes the
        // constructor replace the placeholder type 0 with its default, and the final null fills
        // the marker slot.
        Object[] objArray = {userName, email, type, mask, null};

        instance = localConstructor.newInstance(objArray);
        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");

        localEmployee = (ConfirmationCodeBody) instance;
        localInstance = localEmployee;
      }
      return localInstance;
    } catch (Throwable thrown) {
      // Reflection failures and the missing-property errors both leave through here unchanged.
      throw sneakyThrow(thrown);
    }

  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
    ConfirmationCodeBody obj = (ConfirmationCodeBody) value;
    Intrinsics.checkNotNullParameter(writer, "writer");

    Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("userName");
    this.stringAdapter.toJson(writer, obj.userName);
    writer.name("key");
    this.stringAdapter.toJson(writer, obj.email);
    writer.name("type");
    // codeType is written under the JSON key type.
    this.intAdapter.toJson(writer, obj.codeType);
    writer.endObject();
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is rethrown as is; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
