/*
 * Converts ShoppingItemOverlayInfo to and from a JSON object keyed Id, XPosition, YPosition,
 * ClippingWidth, ClippingHeight, PageWidth and PageHeight, where Id is a long and the rest are
 * ints. Unlike the config adapter, it raises no error for an absent key: fromJson records which
 * keys it saw in a bit mask and, when all seven were present, calls the seven-argument constructor
 * directly. Otherwise it reflectively invokes a constructor taking the same values plus the mask
 * and a marker, caching that Constructor in a volatile field for later reads. A key present with a
 * JSON null still fails at once.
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

public final class ShoppingItemOverlayInfoJsonAdapter extends JsonAdapter {

    /**
     * Positions 0 to 6 here are both the case labels in fromJson's switch and the bit positions in
     * its mask, so reordering the names breaks both.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<Integer> intAdapter;

    /**
     * Stays null until the first read that lacks a key; volatile so a Constructor stored by one
     * thread is visible to others, though two threads racing on that first lookup may each fetch
     * and store it.
     */
    public volatile Constructor<ShoppingItemOverlayInfo> constructor;

    public ShoppingItemOverlayInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("Id", "XPosition", "YPosition", "ClippingWidth", "ClippingHeight", "PageWidth", "PageHeight");
        this.options = of;
        // The long delegate serves only Id; the int delegate below serves all six other keys.
        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "overlayId");
        this.longAdapter = adapter;
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "xPosition");
        this.intAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        ShoppingItemOverlayInfo shoppingItemOverlayInfo = (ShoppingItemOverlayInfo) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails here with NullPointerException before anything is written; wrap the
        // adapter with nullSafe() to allow nulls.
        Objects.requireNonNull(shoppingItemOverlayInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("Id");
        // Values come from the getters, so the output holds whatever those return.
        this.longAdapter.toJson(jsonWriter, Long.valueOf(shoppingItemOverlayInfo.getOverlayId()));
        jsonWriter.name("XPosition");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(shoppingItemOverlayInfo.getXPosition()));
        jsonWriter.name("YPosition");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(shoppingItemOverlayInfo.getYPosition()));
        jsonWriter.name("ClippingWidth");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(shoppingItemOverlayInfo.getClippingWidth()));
        jsonWriter.name("ClippingHeight");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(shoppingItemOverlayInfo.getClippingHeight()));
        jsonWriter.name("PageWidth");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(shoppingItemOverlayInfo.getPageWidth()));
        jsonWriter.name("PageHeight");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(shoppingItemOverlayInfo.getPageHeight()));
        jsonWriter.endObject();
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        // The whole read sits in a try so reflective failures, such as NoSuchMethodException or
        // InvocationTargetException, leave through sneakyThrow unchanged even though only
        // IOException is declared.
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // Zero placeholders keep the argument array free of nulls for absent keys; on the
            // all-present path each one is always overwritten.
            Long l = 0L;
            Integer num2 = 0;
            jsonReader.beginObject();
            // All five locals start as the same boxed zero; Integer is immutable and each local is
            // only reassigned, so sharing it does not link them.
            Integer num3 = num2;
            Integer num4 = num2;
            Integer num5 = num2;
            Integer num6 = num2;
            Integer num7 = num2;
            // Each cleared bit marks a property present in the JSON
            int i = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // Unknown key: skipping both name and value keeps the reader aligned on the
                    // next key.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        Long fromJson = this.longAdapter.fromJson(jsonReader);
                        if (fromJson != null) {
                            l = fromJson;
                            // -2 is ~1 and clears bit 0 for Id; the later cases clear bits 1 to 6
                            // with -3, -5, -9, -17, -33 and -65.
                            i &= -2;
                            break;
                        } else {
                            throw Util.unexpectedNull("overlayId", "Id", jsonReader);
                        }
                    case 1:
                        Integer fromJson2 = this.intAdapter.fromJson(jsonReader);
                        if (fromJson2 != null) {
                            num2 = fromJson2;
                            i &= -3;
                            break;
                        } else {
                            throw Util.unexpectedNull("xPosition", "XPosition", jsonReader);
                        }
                    case 2:
                        Integer fromJson3 = this.intAdapter.fromJson(jsonReader);
                        if (fromJson3 != null) {
                            num3 = fromJson3;
                            i &= -5;
                            break;
                        } else {
                            throw Util.unexpectedNull("yPosition", "YPosition", jsonReader);
                        }
                    case 3:
                        Integer fromJson4 = this.intAdapter.fromJson(jsonReader);
                        if (fromJson4 != null) {
                            num4 = fromJson4;
                            i &= -9;
                            break;
                        } else {
                            throw Util.unexpectedNull("clippingWidth", "ClippingWidth", jsonReader);
                        }
                    case 4:
                        Integer fromJson5 = this.intAdapter.fromJson(jsonReader);
                        if (fromJson5 != null) {
                            num5 = fromJson5;
                            i &= -17;
                            break;
                        } else {
                            throw Util.unexpectedNull("clippingHeight", "ClippingHeight", jsonReader);
                        }
                    case 5:
                        Integer fromJson6 = this.intAdapter.fromJson(jsonReader);
                        if (fromJson6 != null) {
                            num6 = fromJson6;
                            i &= -33;
                            break;
                        } else {
                            throw Util.unexpectedNull("pageWidth", "PageWidth", jsonReader);
                        }
                    case 6:
                        Integer fromJson7 = this.intAdapter.fromJson(jsonReader);
                        if (fromJson7 != null) {
                            num7 = fromJson7;
                            i &= -65;
                            break;
                        } else {
                            throw Util.unexpectedNull("pageHeight", "PageHeight", jsonReader);
                        }
                }
            }
            jsonReader.endObject();
            // -128 is -1 with its low seven bits cleared, reached only after each of the seven
            // keys was read at least once; a repeated key just clears the same bit again. Example:
            // with PageHeight absent, bit 6 stays set, i is -64, and the reflective path below
            // runs.
            if (i == -128) {
                long longValue = l.longValue();
                int intValue = num2.intValue();
                int intValue2 = num3.intValue();
                int intValue3 = num4.intValue();
                int intValue4 = num5.intValue();
                int intValue5 = num6.intValue();
                return new ShoppingItemOverlayInfo(longValue, intValue, intValue2, intValue3, intValue4, intValue5, num7.intValue());
            }
            // Some properties are missing: use the synthetic constructor that fills in defaults by mask
            Constructor<ShoppingItemOverlayInfo> constructor2 = this.constructor;
            if (constructor2 == null) {
                Class cls = Long.TYPE;
                Class cls2 = Integer.TYPE;
                // The parameter list is the long, six ints for the values, a seventh int for the
                // mask, then the marker type; if the target class declares no such constructor
                // this throws NoSuchMethodException.
                constructor2 = ShoppingItemOverlayInfo.class.getDeclaredConstructor(new Class[]{cls, cls2, cls2, cls2, cls2, cls2, cls2, cls2, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructor = constructor2;
                Intrinsics.checkNotNullExpressionValue(constructor2, "ShoppingItemOverlayInfo:…his.constructorRef = it }");
            }
            // Slots 0 to 6 hold the values in key order, slot 7 the mask and slot 8 a null for the
            // marker parameter.
            Object[] objArr = new Object[9];
            objArr[0] = l;
            objArr[1] = num2;
            objArr[2] = num3;
            objArr[3] = num4;
            objArr[4] = num5;
            objArr[5] = num6;
            objArr[6] = num7;
            // Example: with only Id and XPosition present, i = -1 & -2 & -3 = -4, so bits 2 to 6
            // remain set and mark the other five as absent.
            objArr[7] = Integer.valueOf(i);
            objArr[8] = null;
            Object newInstance = constructor2.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (ShoppingItemOverlayInfo) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Returns a label naming the target class; the capacity is only a sizing hint.
        StringBuilder sb = new StringBuilder(50);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ShoppingItemOverlayInfo");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
