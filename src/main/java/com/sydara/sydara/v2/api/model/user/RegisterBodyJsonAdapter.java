/*
 * Converts between registration JSON objects and RegisterBody, handling seven string fields plus
 * the int confirmationType, which alone may be omitted. fromJson reads keys in any order, skips
 * unknown ones, and records in a bit mask whether confirmationType appeared. If it did, the plain
 * eight-argument constructor runs. If not, a cached reflective constructor receives the mask and a
 * marker, so RegisterBody supplies its own default for that field. Every string field is required
 * and non-null on both paths. toJson writes all eight keys in the order of the options table.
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
 * {@code Moshi} JSON adapter to parse the required {@code RegisterBody} for the API.
 */
public final class RegisterBodyJsonAdapter extends JsonAdapter {
  /**
   * The key order here defines the case numbers 0 to 7 in fromJson and must be kept in step with
   * them.
   */
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;
  /**
   * Adapter for primitive int, used only for confirmationType.
   */
  public final JsonAdapter<Integer> intAdapter;
  /**
   * Filled on the first body that lacks confirmationType and reused afterwards; volatile so the
   * stored reference is visible across threads.
   */
  public volatile Constructor<RegisterBody> constructorRef;

  public RegisterBodyJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of("firstName", "lastName", "email", "userName",
            "password", "confirmPassword", "confirmationType", "confirmationCode");
    // One String adapter serves all seven string fields; the field name passed here only affects
    // its error messages.
    JsonAdapter<String> adapter = moshi.adapter(String.class,
            EmptySet.INSTANCE, "firstName");
    this.stringAdapter = adapter;
    JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE,
            EmptySet.INSTANCE, "confirmationType");
    this.intAdapter = adapter2;

  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder(35);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("RegisterBody");
    stringBuilder.append(')');
    String reader = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(reader, "StringBuilder(capacity).\u2026builderAction).toString()");
    return reader;
  }

  @Override
  public Object fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String userName = null;
      String confirmationCode = null;
      String firstName = null;
      String lastName = null;
      String email = null;
      String password = null;
      String confirmPassword = null;
      // Placeholder that is used as given only when the mask shows confirmationType was read;
      // otherwise the constructor substitutes its default.
      Integer confirmationType = 0;

      reader.beginObject();

      // All bits set; bit 6 (value 64) stands for confirmationType, the seventh constructor
      // parameter counted from zero.
      int mask = 0xFFFFFFFF;
      while (reader.hasNext()) {
        int selectName = reader.selectName(this.options);
        switch (selectName) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            firstName = this.stringAdapter.fromJson(reader);
            if (firstName == null) {
              throw Util.unexpectedNull("firstName", "firstName", reader);
            }
            break;
          case 1:
            lastName = this.stringAdapter.fromJson(reader);
            if (lastName == null) {
              throw Util.unexpectedNull("lastName", "lastName", reader);
            }
            break;
          case 2:
            email = this.stringAdapter.fromJson(reader);
            if (email == null) {
              throw Util.unexpectedNull("email", "email", reader);
            }
            break;
          case 3:
            userName = this.stringAdapter.fromJson(reader);
            if (userName == null) {
              throw Util.unexpectedNull("userName", "userName", reader);
            }
            break;
          case 4:
            password = this.stringAdapter.fromJson(reader);
            if (password == null) {
              throw Util.unexpectedNull("password", "password", reader);
            }
            break;
          case 5:
            confirmPassword = this.stringAdapter.fromJson(reader);
            if (confirmPassword == null) {
              throw Util.unexpectedNull("confirmPassword", "confirmPassword", reader);
            }
            break;
          case 6:
            confirmationType = this.intAdapter.fromJson(reader);
            if (confirmationType == null) {
              throw Util.unexpectedNull("confirmationType", "confirmationType", reader);
            }


            // -1 & -65 gives -65, binary ...10111111, i.e. bit 6 cleared because confirmationType
            // was supplied.
            mask = mask & -65;
            break;
          case 7:
            confirmationCode = this.stringAdapter.fromJson(reader);
            if (confirmationCode == null) {
              throw Util.unexpectedNull("confirmationCode", "confirmationCode", reader);
            }


          // Reached after case 7 reads confirmationCode, and for any index outside 0 to 7; either
          // way it only leaves the switch.
          default:
            break;
        }
      }

      reader.endObject();

      RegisterBody localInstance;
      // -65 means every constructor argument came from the JSON, so no default is needed and
      // reflection is avoided.
      if (mask == -65) {
        if (firstName == null) {
          throw Util.missingProperty("firstName", "firstName", reader);
        }

        if (lastName == null) {
          throw Util.missingProperty("lastName", "lastName", reader);
        }

        if (email == null) {
          throw Util.missingProperty("email", "email", reader);
        }

        if (userName == null) {
          throw Util.missingProperty("userName", "userName", reader);
        }

        if (password == null) {
          throw Util.missingProperty("password", "password", reader);
        }

        if (confirmPassword == null) {
          throw Util.missingProperty("confirmPassword", "confirmPassword", reader);
        }

        // Unboxing cannot meet null here, because a null confirmationType was already rejected
        // while reading and the initial value is 0.
        int intValue = confirmationType;

        if (confirmationCode == null) {
          throw Util.missingProperty("confirmationCode", "confirmationCode", reader);
        }

        localInstance = new RegisterBody(firstName, lastName, email, userName, password,
                confirmPassword, intValue, confirmationCode);
      } else {
        RegisterBody localEmployee;

        Constructor localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Signature: six Strings, the int confirmationType, confirmationCode, the int mask and
          // the default-constructor marker class.
          localConstructor =
                  RegisterBody.class.getDeclaredConstructor(new Class[]{String.class,
                                  String.class, String.class, String.class,
                                  String.class, String.class, Integer.TYPE,
                                  String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "RegisterBody::class.java\u2026his.constructorRef = it }");
        }
        Object instance;
        // The same required-field checks as on the direct path, because only confirmationType has
        // a default.
        if (firstName == null) {
          throw Util.missingProperty("firstName", "firstName", reader);
        }

        if (lastName == null) {
          throw Util.missingProperty("lastName", "lastName", reader);
        }

        if (email == null) {
          throw Util.missingProperty("email", "email", reader);
        }

        if (userName == null) {
          throw Util.missingProperty("userName", "userName", reader);
        }

        if (password == null) {
          throw Util.missingProperty("password", "password", reader);
        }

        if (confirmPassword == null) {
          throw Util.missingProperty("confirmPassword", "confirmPassword", reader);
        }


        if (confirmationCode == null) {
          throw Util.missingProperty("confirmationCode", "confirmationCode", reader);
        }

        // Positions follow the looked-up signature. With bit 6 still set in mask, the placeholder
        // 0 for confirmationType is replaced by RegisterBody's default, and null fills the marker
        // slot.
        Object[] objArray = {firstName, lastName, email, userName,
                password, confirmPassword, confirmationType,
                confirmationCode, mask, null};

        instance = localConstructor.newInstance(objArray);
        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");

        localEmployee = (RegisterBody) instance;
        localInstance = localEmployee;
      }
      return localInstance;
    } catch (Throwable thrown) {
      // Reflection errors and JSON errors both propagate unchanged through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
    RegisterBody obj = (RegisterBody) value;
    Intrinsics.checkNotNullParameter(writer, "writer");

    Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("firstName");
    this.stringAdapter.toJson(writer, obj.firstName);
    writer.name("lastName");
    this.stringAdapter.toJson(writer, obj.lastName);
    writer.name("email");
    this.stringAdapter.toJson(writer, obj.email);
    writer.name("userName");
    this.stringAdapter.toJson(writer, obj.userName);
    writer.name("password");
    this.stringAdapter.toJson(writer, obj.password);
    writer.name("confirmPassword");
    this.stringAdapter.toJson(writer, obj.confirmPassword);
    writer.name("confirmationType");
    // The int held in titleId is written under the confirmationType key.
    this.intAdapter.toJson(writer, obj.titleId);
    writer.name("confirmationCode");
    this.stringAdapter.toJson(writer, obj.confirmationCode);
    writer.endObject();
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the caught throwable is thrown as it is; declaring
    // RuntimeException only lets the call site use throw.
    throw (T) thrown;
  }
}
