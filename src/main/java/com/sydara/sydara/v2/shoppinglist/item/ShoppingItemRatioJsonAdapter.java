/*
 * Converts ShoppingItemRatio to and from a JSON object with int keys width and height, using one
 * shared int delegate for both. fromJson tracks seen keys in a two-bit mask: with both present it
 * calls the two-argument constructor, otherwise it reflectively calls a constructor that also
 * takes the mask and a marker, cached in a volatile field. Absent keys raise no error here, while
 * a key holding a JSON null fails as soon as it is read.
 */
package com.sydara.sydara.v2.shoppinglist.item;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class ShoppingItemRatioJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;

    public final JsonAdapter<Integer> intAdapter;

    /**
     * Filled on the first read missing a key and reused after; concurrent first reads may each
     * look it up and store it.
     */
    public volatile Constructor<ShoppingItemRatio> constructor;

    public ShoppingItemRatioJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions 0 and 1 are the branch numbers in fromJson and the bits cleared in its mask.
        JsonReader.Options of = JsonReader.Options.of("width", "height");
        this.options = of;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "width");
        this.intAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        ShoppingItemRatio shoppingItemRatio = (ShoppingItemRatio) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails here with NullPointerException before any output; nullSafe() is
        // needed to write nulls.
        Objects.requireNonNull(shoppingItemRatio, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("width");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(shoppingItemRatio.getWidth()));
        jsonWriter.name("height");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(shoppingItemRatio.getHeight()));
        jsonWriter.endObject();
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Zero placeholders keep the reflective argument array free of nulls when a key is
            // absent.
            Integer num = 0;
            Integer num2 = 0;
            // Each cleared bit marks a property present in the JSON
            int i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        // A repeated key overwrites the earlier value and clears the same bit
                        // again, so the last occurrence wins.
                        num = this.intAdapter.fromJson(jsonReader);
                        if (num == null) {
                            throw Util.unexpectedNull("width", "width", jsonReader);
                        }
                        i &= -2;
                    } else if (selectName == 1) {
                        num2 = this.intAdapter.fromJson(jsonReader);
                        if (num2 == null) {
                            throw Util.unexpectedNull("height", "height", jsonReader);
                        }
                        i &= -3;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -4 is -1 with bits 0 and 1 cleared. Example: {"width": 3} leaves i = -2, so the
            // reflective path runs with width 3, the placeholder 0 for height and mask -2.
            if (i == -4) {
                return new ShoppingItemRatio(num.intValue(), num2.intValue());
            }
            // Some properties are missing: use the synthetic constructor that fills in defaults by mask
            Constructor<ShoppingItemRatio> constructor2 = this.constructor;
            if (constructor2 == null) {
                Class cls = Integer.TYPE;
                // Three ints for width, height and the mask, then the marker type; a missing match
                // throws NoSuchMethodException.
                constructor2 = ShoppingItemRatio.class.getDeclaredConstructor(new Class[]{cls, cls, cls, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructor = constructor2;
                Intrinsics.checkNotNullExpressionValue(constructor2, "ShoppingItemRatio::class…his.constructorRef = it }");
            }
            // The trailing null fills the marker parameter.
            Object newInstance = constructor2.newInstance(new Object[]{num, num2, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (ShoppingItemRatio) newInstance;
        } catch (Throwable thrown) {
            // Reflective and other failures are rethrown unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ShoppingItemRatio");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates as itself; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
