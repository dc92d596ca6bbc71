/*
 * Converts UpdateItemOrderRequest to and from a JSON object with the keys "ItemId" and "Order".
 * Order is required on both paths, while ItemId may be absent: a one-bit mask records whether it
 * was read. When it was not read, the object is built through the class's default-arguments
 * constructor, which is looked up by reflection once and cached in constructorRef. toJson hands
 * the writing to two helpers, first for the item id and then for the order.
 */
package com.sydara.sydara.v2.shoppinglist.api;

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

import app.brochure.loader.BrochureProgressHelper;

import app.api.FrameWriter;

public final class UpdateItemOrderRequestJsonAdapter extends JsonAdapter<UpdateItemOrderRequest> {
    /**
     * Volatile so that a constructor cached by one thread is visible to others; a race only
     * repeats the lookup.
     */
    public volatile Constructor<UpdateItemOrderRequest> constructorRef;
    public final JsonAdapter<Long> itemIdAdapter;
    public final JsonAdapter<Integer> orderAdapter;
    public final JsonReader.Options options;

    public UpdateItemOrderRequestJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("ItemId", "Order");
        Class cls = Long.TYPE;
        this.itemIdAdapter = moshi.adapter(cls, EmptySet.INSTANCE, "itemId");
        this.orderAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "order");
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder(46);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("UpdateItemOrderRequest");
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public UpdateItemOrderRequest fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // 0L is a placeholder for the primitive long slot of the reflective constructor. The
            // constructor replaces it with the default while bit 0 of the mask is still set.
            Long itemId = 0L;
            reader.beginObject();
            Integer order = null;
            // Bit 0 is cleared once the item id has been read
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    // A repeated key overwrites the earlier value.
                    itemId = this.itemIdAdapter.fromJson(reader);
                    if (itemId == null) {
                        throw Util.unexpectedNull("itemId", "ItemId", reader);
                    }
                    mask &= -2;
                } else if (index == 1) {
                    order = this.orderAdapter.fromJson(reader);
                    if (order == null) {
                        throw Util.unexpectedNull("order", "Order", reader);
                    }
                }
            }
            reader.endObject();
            // -2 means bit 0 was cleared, so ItemId was present and the plain constructor gets
            // both values directly.
            if (mask == -2) {
                long longValue = itemId.longValue();
                if (order != null) {
                    return new UpdateItemOrderRequest(longValue, order.intValue());
                }
                throw Util.missingProperty("order", "Order", reader);
            }
            // The item id is missing: let the synthetic constructor fill in its default
            Constructor<UpdateItemOrderRequest> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameters are itemId as long, order as int, then the int mask and Moshi's
                // marker type, matching the class's default-arguments constructor.
                constructor = UpdateItemOrderRequest.class.getDeclaredConstructor(Long.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "UpdateItemOrderRequest::…his.constructorRef = it }");
            }
            Object[] args = new Object[4];
            args[0] = itemId;
            // Order is checked only after the constructor lookup, so a body lacking both keys
            // still caches the constructor before it fails on the missing Order.
            if (order == null) {
                throw Util.missingProperty("order", "Order", reader);
            }
            args[1] = Integer.valueOf(order.intValue());
            // Example: {"Order":3} leaves mask at -1, so the args are 0L, 3, -1 and null. Because
            // bit 0 is set, the constructor uses itemId's declared default instead of 0.
            args[2] = Integer.valueOf(mask);
            args[3] = null;
            Object newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (UpdateItemOrderRequest) newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UpdateItemOrderRequest updateItemOrderRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(updateItemOrderRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("ItemId");
        // Writes the item id, then the name of the next property
        BrochureProgressHelper.applyProgress(updateItemOrderRequest.getItemId(), this.itemIdAdapter, writer, "Order");
        // Writes the order and closes the object
        FrameWriter.write(updateItemOrderRequest.getOrder(), this.orderAdapter, writer);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast lets T be inferred as RuntimeException, so checked exceptions escape without a
        // throws clause; the method never returns.
        throw (T) thrown;
    }
}
