/*
 * Converts UpdateListItemsOrderRequest to and from a JSON object with the keys "ShoppingListId"
 * and "ItemOrders", using value adapters that Moshi supplies in the constructor. Reading collects
 * both values and tracks in an int mask which constructor parameters were absent. It then builds
 * the object through the public constructor, or, when the id is missing, through a defaults
 * constructor found by reflection and cached for later calls. Writing emits the id and then the
 * list, in that fixed order.
 */
package com.sydara.sydara.v2.shoppinglist.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import app.brochure.loader.BrochureProgressHelper;

public final class UpdateListItemsOrderRequestJsonAdapter extends JsonAdapter {
    /**
     * Looked up on the first read that lacks the id and reused afterwards; volatile so that a
     * constructor stored by one thread is visible to the others.
     */
    public volatile Constructor<UpdateListItemsOrderRequest> cachedConstructor;
    public final JsonAdapter<List<UpdateItemOrderRequest>> itemOrdersAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<Long> shoppingListIdAdapter;

    public UpdateListItemsOrderRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns 0 for "ShoppingListId", 1 for "ItemOrders", and -1 for any other key,
        // which is skipped with its value.
        JsonReader.Options of = JsonReader.Options.of("ShoppingListId", "ItemOrders");
        this.options = of;
        this.shoppingListIdAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "shoppingListId");
        JsonAdapter<List<UpdateItemOrderRequest>> adapter = moshi.adapter(Types.newParameterizedType(List.class, UpdateItemOrderRequest.class), EmptySet.INSTANCE, "itemOrders");
        this.itemOrdersAdapter = adapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateListItemsOrderRequest)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            List<UpdateItemOrderRequest> list = null;
            // Placeholder only: if the id key never appears, its mask bit stays set and the
            // defaults constructor uses the class's own default instead of this zero.
            Long shoppingListId = 0L;
            // Bits still set mark parameters absent from the JSON, left to their defaults
            int mask = -1;
            // A key seen twice overwrites the earlier value, while a JSON null for either key
            // throws instead of being stored.
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName != 0) {
                    if (selectName == 1) {
                        List<UpdateItemOrderRequest> fromJson = this.itemOrdersAdapter.fromJson(reader);
                        if (fromJson == null) {
                            throw Util.unexpectedNull("itemOrders", "ItemOrders", reader);
                        }
                        list = fromJson;
                    }
                } else {
                    Long idValue = this.shoppingListIdAdapter.fromJson(reader);
                    if (idValue == null) {
                        throw Util.unexpectedNull("shoppingListId", "ShoppingListId", reader);
                    }
                    shoppingListId = idValue;
                    // Clearing bit 0 records that the id came from the JSON. The list has no bit
                    // because it has no default and is required on both paths.
                    mask &= ~1;
                }
            }
            reader.endObject();
            // -2 means only bit 0 was cleared, so the id was read and the plain constructor is
            // enough; e.g. {"ShoppingListId":5,"ItemOrders":[]} arrives here with mask -2.
            if (mask == -2) {
                long longValue = shoppingListId.longValue();
                if (list == null) {
                    throw Util.missingProperty("itemOrders", "ItemOrders", reader);
                }
                return new UpdateListItemsOrderRequest(longValue, list);
            }
            Constructor<UpdateListItemsOrderRequest> constructor = this.cachedConstructor;
            if (constructor == null) {
                // Kotlin's synthetic defaults constructor takes the real parameters, then the int
                // mask, then a marker that is always passed as null.
                constructor = UpdateListItemsOrderRequest.class.getDeclaredConstructor(Long.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "UpdateListItemsOrderRequ…his.constructorRef = it }");
            }
            Object[] objArr = new Object[4];
            objArr[0] = shoppingListId;
            if (list != null) {
                objArr[1] = list;
                // With no id in the JSON the mask is still -1, so bit 0 is set and the constructor
                // substitutes the default for shoppingListId.
                objArr[2] = Integer.valueOf(mask);
                objArr[3] = null;
                UpdateListItemsOrderRequest newInstance = constructor.newInstance(objArr);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return newInstance;
            }
            throw Util.missingProperty("itemOrders", "ItemOrders", reader);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        UpdateListItemsOrderRequest updateListItemsOrderRequest = (UpdateListItemsOrderRequest) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(updateListItemsOrderRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("ShoppingListId");
        // The id goes, together with its adapter, the writer and the key "ItemOrders", to
        // BrochureProgressHelper.applyProgress, and the list is written as soon as that call
        // returns.
        BrochureProgressHelper.applyProgress(updateListItemsOrderRequest.getShoppingListId(), this.shoppingListIdAdapter, jsonWriter, "ItemOrders");
        this.itemOrdersAdapter.toJson(jsonWriter, updateListItemsOrderRequest.getItemOrders());
        jsonWriter.endObject();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
