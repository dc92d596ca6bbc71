/*
 * Converts a SavedViewPosition to and from a JSON object with the keys x, width, y and height.
 * When reading, each known key is matched to an index, decoded with a shared float or int adapter,
 * rejected if null, and recorded by clearing a bit in a mask. If all four keys were read, the
 * plain constructor is used. Otherwise a reflectively found constructor receives the values along
 * with the mask. That constructor is looked up once and cached in constructorRef. Writing always
 * emits all four keys in the same order.
 */
package com.sydara.sydara.v2.settings;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class SavedViewPositionJsonAdapter extends JsonAdapter<SavedViewPosition> {
    /**
     * Resolved only on the first read that lacks a key. Volatile so other threads see the cached
     * value; two threads racing here just look it up twice.
     */
    public volatile Constructor<SavedViewPosition> constructorRef;
    public final JsonAdapter<Float> floatAdapter;
    public final JsonAdapter<Integer> intAdapter;
    /**
     * selectName returns positions in this list, so x=0, width=1, y=2 and height=3; the index
     * branches in fromJson depend on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("x", "width", "y", "height");

    public SavedViewPositionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // x and y share the float adapter, and width and height share the int adapter.
        JsonAdapter<Float> floatValueAdapter = moshi.adapter(Float.TYPE, EmptySet.INSTANCE, "x");
        this.floatAdapter = floatValueAdapter;
        JsonAdapter<Integer> intValueAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "width");
        this.intAdapter = intValueAdapter;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(");
        sb.append("SavedViewPosition");
        sb.append(')');
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @Override
    public SavedViewPosition fromJson(JsonReader reader) throws IOException {
        // Missing keys leave these zeros in place, so every value passed to either constructor is
        // non-null.
        Float x = Float.valueOf(0.0f);
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        int initialInt = 0;
        Float y = x;
        Integer width = initialInt;
        Integer height = width;
        // Each cleared bit marks a property that was read from the JSON.
        int mask = -1;
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped together with their values.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    x = this.floatAdapter.fromJson(reader);
                    if (x == null) {
                        throw Util.unexpectedNull("x", "x", reader);
                    }
                    // (int) 4294967294L is -2, which has every bit set except bit 0, so this
                    // clears bit 0 for x. width clears bit 1, y bit 2 and height bit 3.
                    mask &= (int) 4294967294L;
                } else if (index == 1) {
                    width = this.intAdapter.fromJson(reader);
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                    mask &= (int) 4294967293L;
                } else if (index == 2) {
                    y = this.floatAdapter.fromJson(reader);
                    if (y == null) {
                        throw Util.unexpectedNull("y", "y", reader);
                    }
                    mask &= (int) 4294967291L;
                } else if (index == 3) {
                    height = this.intAdapter.fromJson(reader);
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                    mask &= (int) 4294967287L;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // (int) 4294967280L is -16, where bits 0 to 3 are all cleared, meaning all four keys were
        // read. For {"x":1,"y":2} the mask is -1 & ~1 & ~4 = -6, so the reflective path below is
        // taken.
        SavedViewPosition position = mask == ((int) 4294967280L) ? new SavedViewPosition(x.floatValue(), width.intValue(), y.floatValue(), height.intValue()) : null;
        if (position != null) {
            return position;
        }
        try {
            Constructor<SavedViewPosition> constructor = this.constructorRef;
            if (constructor == null) {
                Class floatType = Float.TYPE;
                Class intType = Integer.TYPE;
                // Looks up the constructor that takes the four properties plus an int mask and the
                // marker type.
                constructor = SavedViewPosition.class.getDeclaredConstructor(floatType, intType, floatType, intType, intType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "SavedViewPosition::class…his.constructorRef = it }");
            }
            // Passes the mask of unread properties and a null marker after the four values.
            Object instance = constructor.newInstance(x, width, y, height, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (SavedViewPosition) instance;
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchanged instead of being wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SavedViewPosition value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here, so callers that may hold null must wrap the adapter with
        // nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("x");
        this.floatAdapter.toJson(writer, Float.valueOf(value_.getX()));
        writer.name("width");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getWidth()));
        writer.name("y");
        this.floatAdapter.toJson(writer, Float.valueOf(value_.getY()));
        writer.name("height");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getHeight()));
        writer.endObject();
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime. The declared RuntimeException
        // return type lets callers write "throw sneakyThrow(e)" so that flow analysis sees the
        // method end.
        throw (T) thrown;
    }
}
