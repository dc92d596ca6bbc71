/*
 * Converts UpdateQuantityBody to and from a JSON object with the keys "ShoppingListID",
 * "productID", "ShoppingListItemID" and "quantity". The three long ids share one Long adapter and
 * quantity uses an Integer adapter, both obtained from Moshi in the constructor. Reading clears
 * one bit of an int mask for each key it finds. If all four keys were present, the public
 * constructor is called; otherwise a defaults constructor found by reflection, and cached across
 * calls, fills the absent values from the class's defaults. Writing always emits all four keys in
 * the same order.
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

public final class UpdateQuantityBodyJsonAdapter extends JsonAdapter {
    public volatile Constructor<UpdateQuantityBody> cachedConstructor;
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> quantityAdapter;
    public final JsonAdapter<Long> shoppingListIdAdapter;

    public UpdateQuantityBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns 0 for ShoppingListID, 1 for productID, 2 for ShoppingListItemID, 3
        // for quantity, or -1 for an unknown key, which is skipped.
        JsonReader.Options of = JsonReader.Options.of("ShoppingListID", "productID", "ShoppingListItemID", "quantity");
        this.options = of;
        Class cls = Long.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        // Named for the list id but also used for productID and ShoppingListItemID, since all
        // three values are longs.
        this.shoppingListIdAdapter = moshi.adapter(cls, emptySet, "shoppingListId");
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, emptySet, "quantity");
        this.quantityAdapter = adapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateQuantityBody)";
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        try {
            long bitMask;
            int argCount;
            int markerIndex;
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Zero placeholders: any slot whose key never appears keeps its mask bit, and the
            // defaults constructor replaces it with the class default.
            Long shoppingListItemId = 0L;
            Long productId = shoppingListItemId;
            Long shoppingListId = productId;
            Integer quantity = 0;
            // Bits still set mark parameters absent from the JSON, left to their defaults
            int mask = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName == 2) {
                                shoppingListItemId = this.shoppingListIdAdapter.fromJson(jsonReader);
                                if (shoppingListItemId == null) {
                                    throw Util.unexpectedNull("shoppingListItemId", "ShoppingListItemID", jsonReader);
                                }
                                // 4294967291L is 0xFFFFFFFB once cast to int, which clears bit 2
                                // for ShoppingListItemID. The other constants clear bit 3 for
                                // quantity, bit 1 for productID and bit 0 for ShoppingListID.
                                bitMask = 4294967291L;
                            } else if (selectName == 3) {
                                quantity = this.quantityAdapter.fromJson(jsonReader);
                                if (quantity == null) {
                                    throw Util.unexpectedNull("quantity", "quantity", jsonReader);
                                }
                                bitMask = 4294967287L;
                            } else {
                                // Any other index reads nothing and clears no bit.
                                continue;
                            }
                        } else {
                            productId = this.shoppingListIdAdapter.fromJson(jsonReader);
                            if (productId == null) {
                                throw Util.unexpectedNull("productId", "productID", jsonReader);
                            }
                            bitMask = 4294967293L;
                        }
                        // The cast to int keeps only the low 32 bits. A repeated key clears the
                        // same bit again, which leaves the mask unchanged.
                        mask &= (int) bitMask;
                    } else {
                        shoppingListId = this.shoppingListIdAdapter.fromJson(jsonReader);
                        if (shoppingListId == null) {
                            throw Util.unexpectedNull("shoppingListId", "ShoppingListID", jsonReader);
                        }
                        mask &= (int) 4294967294L;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -16 is 0xFFFFFFF0, meaning bits 0 to 3 are all cleared and every key was present.
            // For example, with quantity missing the mask is -1 & -2 & -3 & -5 = -8, so bit 3
            // stays set and the reflective path runs.
            if (mask == -16) {
                long longValue = shoppingListId.longValue();
                long longValue2 = productId.longValue();
                long longValue3 = shoppingListItemId.longValue();
                return new UpdateQuantityBody(longValue, longValue2, longValue3, quantity.intValue());
            }
            Constructor<UpdateQuantityBody> constructor = this.cachedConstructor;
            if (constructor == null) {
                // Kotlin's synthetic defaults constructor takes the four real parameters, the int
                // mask, and then a marker that is always passed as null.
                constructor = UpdateQuantityBody.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "UpdateQuantityBody::clas…his.constructorRef = it }");
                argCount = 6;
                markerIndex = 5;
            } else {
                markerIndex = 5;
                argCount = 6;
            }
            // Six arguments: the four values, the mask at index 4 and the null marker at index 5.
            Object[] objArr = new Object[argCount];
            objArr[0] = shoppingListId;
            objArr[1] = productId;
            objArr[2] = shoppingListItemId;
            objArr[3] = quantity;
            objArr[4] = Integer.valueOf(mask);
            objArr[markerIndex] = null;
            UpdateQuantityBody newInstance = constructor.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable t) {
            // No key is required here, so an absent key never throws, but a JSON null still fails
            // through unexpectedNull. Reflection errors leave unwrapped through rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        UpdateQuantityBody updateQuantityBody = (UpdateQuantityBody) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(updateQuantityBody, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every field is written, including ones that took their defaults on reading, so a round
        // trip turns absent keys into explicit values.
        jsonWriter.beginObject();
        jsonWriter.name("ShoppingListID");
        this.shoppingListIdAdapter.toJson(jsonWriter, Long.valueOf(updateQuantityBody.getShoppingListId()));
        jsonWriter.name("productID");
        this.shoppingListIdAdapter.toJson(jsonWriter, Long.valueOf(updateQuantityBody.getProductId()));
        jsonWriter.name("ShoppingListItemID");
        this.shoppingListIdAdapter.toJson(jsonWriter, Long.valueOf(updateQuantityBody.getShoppingListItemId()));
        jsonWriter.name("quantity");
        this.quantityAdapter.toJson(jsonWriter, Integer.valueOf(updateQuantityBody.getQuantity()));
        jsonWriter.endObject();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
