/*
 * Maps a JSON object with an optional BackgroundColor key to and from CompanyColor. fromJson
 * records in a bit mask which keys were read. When BackgroundColor was seen, it calls the
 * one-argument constructor directly. Otherwise it finds by reflection the constructor that also
 * takes the mask and a DefaultConstructorMarker, and caches it in constructorRef. toJson writes
 * the field back under the same key, and any exception raised while reading is rethrown unchanged
 * through sneakyThrow.
 */
package com.sydara.sydara.v2.company;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

/** ADAPTER FOR POJO [CompanyColor] */
public final class CompanyColorJsonAdapter extends JsonAdapter<CompanyColor> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    /**
     * Volatile so that a constructor stored by one thread is seen by others; if two threads race
     * on the first lookup, each just repeats the same lookup.
     */
    public volatile Constructor<CompanyColor> constructorRef;

    @Override
    public CompanyColor fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            // All 32 bits start set. Bit 0 is cleared once BackgroundColor is read, even when its
            // value is JSON null.
            int mask = -1;
            String backgroundColor = null;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0: {
                        backgroundColor = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 0);
                        break;
                    }

                    //  SKIP UNKNOWN NAMES
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                }
            }
            reader.endObject();

            //
            //  FINISHED (NO MISSING FIELDS)
            if (mask == 0xFFFFFFFE) {
                // Reached when mask equals -1 with only bit 0 cleared (0xFFFFFFFE), meaning the
                // one key was present.
                return new CompanyColor(backgroundColor);
            }

            //
            //  AUTO_GENERATED (MISSING FIELD)
            Constructor<CompanyColor> localConstructor = this.constructorRef;
            // Looked up once and then reused. The parameter list is the String, the int mask and
            // the marker class, and a mismatch makes getDeclaredConstructor throw.
            if (localConstructor == null) {
                localConstructor = CompanyColor.class.getDeclaredConstructor(
                        String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor,
                        "CompanyColor::class.java\u2026his.constructorRef = it }");
            }
            // The mask tells the constructor which parameter was absent; under Kotlin's
            // default-argument convention a still-set bit selects the declared default. Exceptions
            // thrown inside the constructor arrive wrapped in InvocationTargetException.
            CompanyColor result = localConstructor.newInstance(backgroundColor, mask, /* DefaultConstructorMarker */ null);
            Intrinsics.checkNotNullExpressionValue(result,
                    "localConstructor.newInst\u2026torMarker */ null\n      )");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CompanyColor obj) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("BackgroundColor");
        stringAdapter.toJson(writer, obj.backgroundColor);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(CompanyColor)");
        String builderAction = sb.toString();
        Intrinsics.checkNotNullExpressionValue(builderAction,
                "StringBuilder(capacity).…builderAction).toString()");
        return builderAction;
    }

    public CompanyColorJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("BackgroundColor");
        this.stringAdapter = moshi.adapter(String.class,
                EmptySet.INSTANCE, "backgroundColor");
    }

    //  RETHROWS CHECKED EXCEPTIONS UNCHANGED
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions leave fromJson
        // without a throws clause or wrapping. The RuntimeException return type lets callers write
        // throw sneakyThrow(...), and the method never returns normally.
        throw (T) thrown;
    }
}
