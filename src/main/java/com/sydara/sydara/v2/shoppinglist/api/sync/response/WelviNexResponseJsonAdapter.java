/*
 * Reads and writes WelviNexResponse as a JSON object with two required keys and hands each value
 * to the adapter Moshi supplies for its type. fromJson fills two local slots in a single pass and
 * skips unknown keys. After the object closes it requires both slots before building the response.
 * toJson writes both keys in the order of the options table.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class WelviNexResponseJsonAdapter extends JsonAdapter<WelviNexResponse> {

    /**
     * Index 0 and index 1 here are the switch cases in fromJson, so this order must stay in step
     * with them.
     */
    public final JsonReader.Options options = JsonReader.Options.of("ShoppingListSyncResult", "ShoppingListItemSyncResult");
    public final JsonAdapter<ShoppingListSyncResponse> listAdapter;
    public final JsonAdapter<ShoppingListItemSyncResponse> itemAdapter;

    public WelviNexResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Both nested adapters are fetched once here and then reused for every read and write.
        listAdapter = moshi.adapter(ShoppingListSyncResponse.class, EmptySet.INSTANCE, "list");
        itemAdapter = moshi.adapter(ShoppingListItemSyncResponse.class, EmptySet.INSTANCE, "item");
    }

    @Override
    public WelviNexResponse fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        ShoppingListSyncResponse list = null;
        ShoppingListItemSyncResponse item = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    list = listAdapter.fromJson(reader);
                    // A JSON null under either key fails at once with the field and key names,
                    // while an absent key is caught only after endObject.
                    if (list == null) {
                        throw Util.unexpectedNull("list", "ShoppingListSyncResult", reader);
                    }
                    break;
                case 1:
                    item = itemAdapter.fromJson(reader);
                    if (item == null) {
                        throw Util.unexpectedNull("item", "ShoppingListItemSyncResult", reader);
                    }
                    break;
            }
        }

        reader.endObject();
        // The checks run in this order, so a payload missing both keys reports "list" first.
        if (list == null) {
           throw Util.missingProperty("list", "ShoppingListSyncResult", reader);
        }
        if (item == null) {
           throw Util.missingProperty("item", "ShoppingListItemSyncResult", reader);
        }

        return new WelviNexResponse(list, item);
    }

    @Override
    public void toJson(JsonWriter writer, WelviNexResponse value) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("ShoppingListSyncResult");
        listAdapter.toJson(writer, value.list);
        writer.name("ShoppingListItemSyncResult");
        itemAdapter.toJson(writer, value.item);
        writer.endObject();
    }

    /**
     * Returns a fixed label, as the list adapter's toString does.
     */
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(WelviNexResponse)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(WelviNexResponse)";
    }
}
