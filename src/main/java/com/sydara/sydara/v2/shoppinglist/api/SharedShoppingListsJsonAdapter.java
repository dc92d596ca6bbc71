/*
 * Reads and writes SharedShoppingLists as a JSON object whose only recognized key, "Data", holds
 * an array of ShoppingListResponse objects. Each element is parsed by the List adapter that Moshi
 * builds for that type, and every other key is skipped along with its value. The list is required:
 * fromJson throws both for an explicit null and for a missing key. toJson writes the list back
 * under the same name.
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

public final class SharedShoppingListsJsonAdapter extends JsonAdapter<SharedShoppingLists> {
    public final JsonAdapter<List<ShoppingListResponse>> listOfShoppingListResponseAdapter;
    public final JsonReader.Options options;

    public SharedShoppingListsJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("Data");
        this.listOfShoppingListResponseAdapter = moshi.adapter(Types.newParameterizedType(List.class, ShoppingListResponse.class), EmptySet.INSTANCE, "lists");
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder(41);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("SharedShoppingLists");
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public SharedShoppingLists fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<ShoppingListResponse> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                list = this.listOfShoppingListResponseAdapter.fromJson(reader);
                // An explicit "Data": null is reported as an unexpected null, distinct from the
                // missing-key error below, and it stops parsing at once.
                if (list == null) {
                    throw Util.unexpectedNull("lists", "Data", reader);
                }
            }
        }
        reader.endObject();
        // A body such as {"Data":[]} passes this check and yields an empty list, since only null
        // is rejected.
        if (list != null) {
            return new SharedShoppingLists(list);
        }
        throw Util.missingProperty("lists", "Data", reader);
    }

    @Override
    public void toJson(JsonWriter writer, SharedShoppingLists sharedShoppingLists) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(sharedShoppingLists, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Data");
        this.listOfShoppingListResponseAdapter.toJson(writer, sharedShoppingLists.lists);
        writer.endObject();
    }
}
