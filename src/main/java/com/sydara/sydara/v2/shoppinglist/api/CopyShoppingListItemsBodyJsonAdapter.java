/*
 * Converts CopyShoppingListItemsBody to and from a JSON object with the keys shoppingListIdFrom,
 * shoppingListIdTo, itemIds and deleteFromSource. The two list ids and the flag are required and
 * non-null and are read through primitive long and boolean adapters; itemIds goes through a
 * List<Long> adapter and may be null or absent. fromJson gathers the values in boxed locals, then
 * checks them in key order once the object is closed. toJson writes all four keys in the same
 * order.
 */
package com.sydara.sydara.v2.shoppinglist.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class CopyShoppingListItemsBodyJsonAdapter extends JsonAdapter<CopyShoppingListItemsBody> {
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<List<Long>> listOfLongAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonReader.Options options;

    public CopyShoppingListItemsBodyJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("shoppingListIdFrom", "shoppingListIdTo", "itemIds", "deleteFromSource");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "shoppingListIdFrom");
        // Built from a parameterized List<Long> type, so Moshi supplies a collection adapter whose
        // elements go through its Long adapter.
        this.listOfLongAdapter = moshi.adapter(Types.newParameterizedType(List.class, Long.class), EmptySet.INSTANCE, "itemIds");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "deleteFromSource");
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder(51);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("CopyShoppingListItemsBody");
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public CopyShoppingListItemsBody fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long shoppingListIdFrom = null;
        Long shoppingListIdTo = null;
        // Null in these locals means the key has not been seen yet. A present 0 or false becomes a
        // non-null box, so it is never mistaken for a missing key.
        Boolean deleteFromSource = null;
        List<Long> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                shoppingListIdFrom = this.longAdapter.fromJson(reader);
                if (shoppingListIdFrom == null) {
                    throw Util.unexpectedNull("shoppingListIdFrom", "shoppingListIdFrom", reader);
                }
            } else if (index == 1) {
                shoppingListIdTo = this.longAdapter.fromJson(reader);
                if (shoppingListIdTo == null) {
                    throw Util.unexpectedNull("shoppingListIdTo", "shoppingListIdTo", reader);
                }
            } else if (index == 2) {
                // There is no null check here: an explicit JSON null and an absent itemIds both
                // leave list null, and the body is built with a null itemIds.
                list = this.listOfLongAdapter.fromJson(reader);
            } else if (index == 3) {
                deleteFromSource = this.booleanAdapter.fromJson(reader);
                if (deleteFromSource == null) {
                    throw Util.unexpectedNull("deleteFromSource", "deleteFromSource", reader);
                }
            }
        }
        reader.endObject();
        // Example: {"shoppingListIdFrom":1,"shoppingListIdTo":2,"deleteFromSource":false} passes
        // all three checks and yields a body with itemIds null. Dropping deleteFromSource instead
        // ends at the final missingProperty.
        if (shoppingListIdFrom == null) {
            throw Util.missingProperty("shoppingListIdFrom", "shoppingListIdFrom", reader);
        }
        long longValue = shoppingListIdFrom.longValue();
        if (shoppingListIdTo == null) {
            throw Util.missingProperty("shoppingListIdTo", "shoppingListIdTo", reader);
        }
        long longValueTo = shoppingListIdTo.longValue();
        if (deleteFromSource != null) {
            return new CopyShoppingListItemsBody(longValue, longValueTo, list, deleteFromSource.booleanValue());
        }
        throw Util.missingProperty("deleteFromSource", "deleteFromSource", reader);
    }

    @Override
    public void toJson(JsonWriter writer, CopyShoppingListItemsBody copyShoppingListItemsBody) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(copyShoppingListItemsBody, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("shoppingListIdFrom");
        this.longAdapter.toJson(writer, Long.valueOf(copyShoppingListItemsBody.getShoppingListIdFrom()));
        writer.name("shoppingListIdTo");
        this.longAdapter.toJson(writer, Long.valueOf(copyShoppingListItemsBody.getShoppingListIdTo()));
        writer.name("itemIds");
        // A null itemIds is handed to the list adapter as it is.
        this.listOfLongAdapter.toJson(writer, copyShoppingListItemsBody.getItemIds());
        writer.name("deleteFromSource");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(copyShoppingListItemsBody.getDeleteFromSource()));
        writer.endObject();
    }
}
