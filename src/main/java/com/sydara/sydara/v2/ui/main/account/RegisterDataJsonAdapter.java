/*
 * Reads and writes RegisterData as a JSON object with five string fields. fromJson matches each
 * name against a prebuilt options table, skips unknown names, and records which fields appeared in
 * a bit mask. When all five appear it calls the five-argument constructor directly. Otherwise it
 * looks up once, caches and calls the constructor that also takes the mask and a marker, which by
 * Kotlin's convention fills in defaults for the fields whose bits are still set. toJson writes all
 * five fields in a fixed order through one shared string adapter.
 */
package com.sydara.sydara.v2.ui.main.account;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterDataJsonAdapter extends JsonAdapter {
    /**
     * Filled on the first partial object and reused afterwards. volatile makes the stored
     * reference visible to other threads; a race only repeats the lookup.
     */
    public volatile Constructor<RegisterData> constructorRef;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Index order here must match the branches in fromJson: 0 is firstName, and so on up to 4 for
     * password.
     */
    public final JsonReader.Options options = JsonReader.Options.of("firstName", "lastName", "email", "username", "password");

    @Override
    public Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String firstName = null;
            String lastName = null;
            String email = null;
            String username = null;
            String password = null;
            // Each field read clears its bit; -32 means all five fields were present.
            int mask = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                // An unknown name leaves the mask unchanged. A repeated name overwrites the
                // earlier value, and its bit is already clear.
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    firstName = this.stringAdapter.fromJson(jsonReader);
                    mask &= -2;
                } else if (index == 1) {
                    lastName = this.stringAdapter.fromJson(jsonReader);
                    mask &= -3;
                } else if (index == 2) {
                    email = this.stringAdapter.fromJson(jsonReader);
                    mask &= -5;
                } else if (index == 3) {
                    username = this.stringAdapter.fromJson(jsonReader);
                    mask &= -9;
                } else if (index == 4) {
                    password = this.stringAdapter.fromJson(jsonReader);
                    mask &= -17;
                }
            }
            jsonReader.endObject();
            // Bits 0 to 4 stand for firstName, lastName, email, username and password, in that
            // order. Example: only firstName and email give -1 & -2 & -5 = -6, leaving bits 1, 3
            // and 4 set, so lastName, username and password take their defaults.
            if (mask == -32) {
                return new RegisterData(firstName, lastName, email, username, password);
            }
            Constructor<RegisterData> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter types must match the defaults constructor exactly (five Strings,
                // an int mask and the marker class), or the lookup throws NoSuchMethodException.
                constructor = RegisterData.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "RegisterData::class.java\u2026his.constructorRef = it }");
            }
            // The trailing null fills the marker parameter.
            Object newInstance = constructor.newInstance(new Object[]{firstName, lastName, email, username, password, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (RegisterData) newInstance;
        } catch (Throwable thrown) {
            // Any failure, whether from reading or from reflection, leaves unchanged, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        RegisterData registerData = (RegisterData) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails here with this message instead of writing anything.
        Objects.requireNonNull(registerData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("firstName");
        this.stringAdapter.toJson(jsonWriter, registerData.firstName);
        jsonWriter.name("lastName");
        this.stringAdapter.toJson(jsonWriter, registerData.lastName);
        jsonWriter.name("email");
        this.stringAdapter.toJson(jsonWriter, registerData.email);
        jsonWriter.name("username");
        this.stringAdapter.toJson(jsonWriter, registerData.username);
        jsonWriter.name("password");
        this.stringAdapter.toJson(jsonWriter, registerData.password);
        jsonWriter.endObject();
    }

    public RegisterDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The same adapter serves all five fields.
        this.stringAdapter = moshi.adapter(String.class, (Set<? extends Annotation>) EmptySet.INSTANCE, "firstName");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(RegisterData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(RegisterData)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
