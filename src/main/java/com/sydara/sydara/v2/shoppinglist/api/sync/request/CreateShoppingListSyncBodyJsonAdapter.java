/*
 * Converts CreateShoppingListSyncBody objects to and from a JSON object with two keys, localId and
 * shoppingList, using Moshi. The constructor builds the name table once and resolves one adapter
 * per property type from the supplied Moshi instance. toJson and fromJson then pass each value to
 * those adapters. Reading needs both keys with non-null values, ignores unknown keys, and builds
 * the body only after the whole object has been consumed.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request;

import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class CreateShoppingListSyncBodyJsonAdapter extends JsonAdapter {
    /**
     * selectName in fromJson matches against this table: index 0 is localId and index 1 is
     * shoppingList, so the switch cases depend on this order.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<ShoppingListResponse> shoppingListResponseAdapter;

    public String toString() {
        return "GeneratedJsonAdapter(CreateShoppingListSyncBody)";
    }

    public CreateShoppingListSyncBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("localId", "shoppingList");
        Class longType = Long.TYPE;
        Set emptySet = EmptySet.INSTANCE;
        // The lookups pass an empty qualifier set, so the plain adapters for primitive long and
        // ShoppingListResponse are used; the trailing string names the property.
        JsonAdapter adapter = moshi.adapter(longType, emptySet, "localId");
        this.longAdapter = adapter;
        Class<ShoppingListResponse> shoppingListResponseType = ShoppingListResponse.class;
        JsonAdapter adapter2 = moshi.adapter(shoppingListResponseType, emptySet, "shoppingList");
        this.shoppingListResponseAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        CreateShoppingListSyncBody value = (CreateShoppingListSyncBody) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Keys are always written localId first, then shoppingList, whatever order they were
            // read in.
            writer.beginObject();
            writer.name("localId");
            this.longAdapter.toJson(writer, value.getLocalId());
            writer.name("shoppingList");
            this.shoppingListResponseAdapter.toJson(writer, value.getShoppingList());
            writer.endObject();
        }
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null means the key has not been seen yet; if a key repeats, the later value overwrites
        // the earlier one.
        Long localId = null;
        ShoppingListResponse shoppingList = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A key outside the table, e.g. a stray "extra": {"a": 1}, is skipped together
                // with its whole value, nested objects included.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Long localIdTemp = this.longAdapter.fromJson(reader);
                    if (localIdTemp == null) {
                        throw Util.unexpectedNull("localId", "localId", reader);
                    }
                    localId = localIdTemp;
                    break;
                case 1:
                    ShoppingListResponse shoppingListTemp = this.shoppingListResponseAdapter.fromJson(reader);
                    if (shoppingListTemp == null) {
                        throw Util.unexpectedNull("shoppingList", "shoppingList", reader);
                    }
                    shoppingList = shoppingListTemp;
                    break;
            }
        }
        reader.endObject();
        // Presence is checked only after endObject, so an empty object {} fails on localId first.
        if (localId == null) {
            throw Util.missingProperty("localId", "localId", reader);
        }
        if (shoppingList == null) {
            throw Util.missingProperty("shoppingList", "shoppingList", reader);
        }
        CreateShoppingListSyncBody newContainer = new CreateShoppingListSyncBody(
            localId.longValue(),
            shoppingList);
        return newContainer;
    }
}
