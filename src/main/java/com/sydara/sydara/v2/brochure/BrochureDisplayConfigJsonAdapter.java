/*
 * Reads and writes BrochureDisplayConfig as a JSON object with two optional int members,
 * pink_dot_inactive_alpha and white_dot_inactive_alpha. fromJson records in a bit mask which
 * members appeared. When both are present it calls the two-int constructor directly. Otherwise it
 * calls, by reflection, a constructor that also takes the mask and a marker argument. That
 * constructor is looked up once and cached in constructorRef for later calls.
 */
package com.sydara.sydara.v2.brochure;

import app.api.FrameWriter;
import app.json.NamedValueWriter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class BrochureDisplayConfigJsonAdapter extends JsonAdapter<BrochureDisplayConfig> {

    /**
     * Volatile, so a constructor stored by one thread is visible to others. Concurrent first calls
     * may each look it up, and each stores an equivalent Constructor.
     */
    public volatile Constructor<BrochureDisplayConfig> constructorRef;

    public final JsonReader.Options options = JsonReader.Options.of("pink_dot_inactive_alpha", "white_dot_inactive_alpha");

    public final JsonAdapter<Integer> intAdapter;

    @Override
    public void toJson(JsonWriter writer, BrochureDisplayConfig brochureDisplayConfig) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(brochureDisplayConfig, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("pink_dot_inactive_alpha");
        // The second member's name is passed to writeNamed instead of being written here with
        // writer.name. The whiteDotInactiveAlpha value then goes to writeAndFlush.
        NamedValueWriter.writeNamed(brochureDisplayConfig.pinkDotInactiveAlpha, this.intAdapter, writer, "white_dot_inactive_alpha");
        FrameWriter.writeAndFlush(brochureDisplayConfig.whiteDotInactiveAlpha, this.intAdapter, writer);
    }

    @Override
    public BrochureDisplayConfig fromJson(JsonReader reader) throws IOException {
        try {
            Constructor<BrochureDisplayConfig> constructor;
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Both locals start at 0 so they can be unboxed and passed even when their member is
            // absent.
            Integer pinkDotInactiveAlpha = 0;
            reader.beginObject();
            Integer whiteDotInactiveAlpha = pinkDotInactiveAlpha;
            // Each bit that is still set marks a property that was absent and takes its default value.
            int mask = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        pinkDotInactiveAlpha = this.intAdapter.fromJson(reader);
                        if (pinkDotInactiveAlpha == null) {
                            throw Util.unexpectedNull("pinkDotInactiveAlpha", "pink_dot_inactive_alpha", reader);
                        }
                        // Clearing bit 0 records that the pink value was read; clearing bit 1
                        // below does the same for the white value.
                        mask &= ~1;
                    } else if (selectName == 1) {
                        whiteDotInactiveAlpha = this.intAdapter.fromJson(reader);
                        if (whiteDotInactiveAlpha == null) {
                            throw Util.unexpectedNull("whiteDotInactiveAlpha", "white_dot_inactive_alpha", reader);
                        }
                        mask &= ~2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both members were
            // read. For example, {"pink_dot_inactive_alpha":5} leaves mask at -2 and takes the
            // reflective path with arguments 5, 0, -2 and null.
            if (mask == -4) {
                return new BrochureDisplayConfig(pinkDotInactiveAlpha.intValue(), whiteDotInactiveAlpha.intValue());
            } else {
                Constructor<BrochureDisplayConfig> cachedConstructor = this.constructorRef;
                if (cachedConstructor == null) {
                    Class<BrochureDisplayConfig> cls = BrochureDisplayConfig.class;
                    Class intClass = Integer.TYPE;
                    // The parameter types are int, int, the int mask and Moshi's
                    // DEFAULT_CONSTRUCTOR_MARKER class. If no such constructor is declared, the
                    // NoSuchMethodException is rethrown.
                    constructor = cls.getDeclaredConstructor(new Class[]{intClass, intClass, intClass, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "BrochureDisplayConfig::c\u2026his.constructorRef = it }");
                } else {
                    constructor = cachedConstructor;
                }
                // The trailing null fills the marker parameter.
                BrochureDisplayConfig newInstance = constructor.newInstance(new Object[]{pinkDotInactiveAlpha, whiteDotInactiveAlpha, Integer.valueOf(mask), null});
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable thrown) {
            // Every throwable, including reflective ones such as InvocationTargetException, passes
            // through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("BrochureDisplayConfig");
        sb.append(')');
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    public BrochureDisplayConfigJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One Integer adapter serves both members; Integer.TYPE asks Moshi for its primitive int
        // adapter.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "pinkDotInactiveAlpha");
        this.intAdapter = adapter;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
