/*
 * Converts WelviNexRequestBody objects, which hold five lists of shopping sync operations, to and
 * from one JSON object using Moshi. For each element class the constructor builds a parameterized
 * List type and asks Moshi for a matching list adapter. Element encoding is therefore left to
 * whatever adapter Moshi supplies for each body type. toJson writes the five arrays in a fixed
 * order. fromJson reads them in any order, ignores unknown keys, and requires all five to be
 * present and non-null before the body is built.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class WelviNexRequestBodyJsonAdapter extends JsonAdapter {
    /**
     * The index order is create, update, delete, add, remove; the switch cases in fromJson rely on
     * it.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<List<CreateShoppingListSyncBody>> createShoppingListsAdapter;

    public final JsonAdapter<List<UpdateShoppingListSyncBody>> updateShoppingListsAdapter;

    public final JsonAdapter<List<DeleteShoppingListSyncBody>> deleteShoppingListsAdapter;

    public final JsonAdapter<List<AddShoppingListItemSyncBody>> addShoppingListItemsAdapter;

    /**
     * Its elements are DeleteShoppingItemSyncBody, so each entry in the remove array has that
     * type's JSON shape.
     */
    public final JsonAdapter<List<DeleteShoppingItemSyncBody>> removeShoppingListItemsAdapter;

    public String toString() {
        return "GeneratedJsonAdapter(WelviNexRequestBody)";
    }

    public WelviNexRequestBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("createShoppingLists", "updateShoppingLists", "deleteShoppingLists",
            "addShoppingListItems", "removeShoppingListItems");
        // Types.newParameterizedType yields List<CreateShoppingListSyncBody>. A raw List.class
        // would lose the element type, and elements could not then be decoded into the body class.
        Type createShoppingListsType = Types.newParameterizedType(List.class, new Type[]{CreateShoppingListSyncBody.class});
        // One empty qualifier set is reused for all five lookups, so no annotation-qualified
        // adapters are requested.
        Set emptySet = EmptySet.INSTANCE;
        JsonAdapter adapter = moshi.adapter(createShoppingListsType, emptySet, "createShoppingLists");
        this.createShoppingListsAdapter = adapter;
        Type updateShoppingListsType = Types.newParameterizedType(List.class, new Type[]{UpdateShoppingListSyncBody.class});
        JsonAdapter adapter2 = moshi.adapter(updateShoppingListsType, emptySet, "updateShoppingLists");
        this.updateShoppingListsAdapter = adapter2;
        Type deleteShoppingListsType = Types.newParameterizedType(List.class, new Type[]{DeleteShoppingListSyncBody.class});
        JsonAdapter adapter3 = moshi.adapter(deleteShoppingListsType, emptySet, "deleteShoppingLists");
        this.deleteShoppingListsAdapter = adapter3;
        Type addShoppingListItemsType = Types.newParameterizedType(List.class, new Type[]{AddShoppingListItemSyncBody.class});
        JsonAdapter adapter4 = moshi.adapter(addShoppingListItemsType, emptySet, "addShoppingListItems");
        this.addShoppingListItemsAdapter = adapter4;
        Type removeShoppingListItemsType = Types.newParameterizedType(List.class, new Type[]{DeleteShoppingItemSyncBody.class});
        JsonAdapter adapter5 = moshi.adapter(removeShoppingListItemsType, emptySet, "removeShoppingListItems");
        this.removeShoppingListItemsAdapter = adapter5;
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        WelviNexRequestBody value = (WelviNexRequestBody) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request body is refused with an exception rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Every array is written, an empty one as [], because reading treats a missing key as
            // an error.
            writer.beginObject();
            writer.name("createShoppingLists");
            this.createShoppingListsAdapter.toJson(writer, value.getCreateShoppingLists());
            writer.name("updateShoppingLists");
            this.updateShoppingListsAdapter.toJson(writer, value.getUpdateShoppingLists());
            writer.name("deleteShoppingLists");
            this.deleteShoppingListsAdapter.toJson(writer, value.getDeleteShoppingLists());
            writer.name("addShoppingListItems");
            this.addShoppingListItemsAdapter.toJson(writer, value.getAddShoppingListItems());
            writer.name("removeShoppingListItems");
            this.removeShoppingListItemsAdapter.toJson(writer, value.getRemoveShoppingListItems());
            writer.endObject();
        }
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List createShoppingLists, updateShoppingLists, deleteShoppingLists, addShoppingListItems,
            removeShoppingListItems;
        // All five start as null, meaning not yet seen. An empty JSON array still yields a
        // non-null list, so it counts as present.
        createShoppingLists = updateShoppingLists = deleteShoppingLists = removeShoppingListItems =
            addShoppingListItems = (List) null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A key not in the table, e.g. "renameShoppingLists": [...], is skipped with its
                // whole array.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // The cast drops the generic type; the element type was already fixed when the
                    // adapter was built.
                    createShoppingLists = (List) this.createShoppingListsAdapter.fromJson(reader);
                    if (createShoppingLists == null) {
                        throw Util.unexpectedNull("createShoppingLists", "createShoppingLists", reader);
                    }
                    break;
                case 1:
                    updateShoppingLists = (List) this.updateShoppingListsAdapter.fromJson(reader);
                    if (updateShoppingLists == null) {
                        throw Util.unexpectedNull("updateShoppingLists", "updateShoppingLists", reader);
                    }
                    break;
                case 2:
                    deleteShoppingLists = (List) this.deleteShoppingListsAdapter.fromJson(reader);
                    if (deleteShoppingLists == null) {
                        throw Util.unexpectedNull("deleteShoppingLists", "deleteShoppingLists", reader);
                    }
                    break;
                case 3:
                    addShoppingListItems = (List) this.addShoppingListItemsAdapter.fromJson(reader);
                    if (addShoppingListItems == null) {
                        throw Util.unexpectedNull("addShoppingListItems", "addShoppingListItems", reader);
                    }
                    break;
                case 4:
                    // If a key repeats, the later list replaces the earlier one outright; the two
                    // arrays are not merged.
                    removeShoppingListItems = (List) this.removeShoppingListItemsAdapter.fromJson(reader);
                    if (removeShoppingListItems == null) {
                        throw Util.unexpectedNull("removeShoppingListItems", "removeShoppingListItems", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // The checks follow field order; for example, a payload holding only addShoppingListItems
        // fails on createShoppingLists first.
        if (createShoppingLists == null) {
            throw Util.missingProperty("createShoppingLists", "createShoppingLists", reader);
        }
        if (updateShoppingLists == null) {
            throw Util.missingProperty("updateShoppingLists", "updateShoppingLists", reader);
        }
        if (deleteShoppingLists == null) {
            throw Util.missingProperty("deleteShoppingLists", "deleteShoppingLists", reader);
        }
        if (addShoppingListItems == null) {
            throw Util.missingProperty("addShoppingListItems", "addShoppingListItems", reader);
        }
        if (removeShoppingListItems == null) {
            throw Util.missingProperty("removeShoppingListItems", "removeShoppingListItems", reader);
        }
        // The argument order mirrors the options table and the write order.
        WelviNexRequestBody newContainer = new WelviNexRequestBody(
            createShoppingLists, updateShoppingLists, deleteShoppingLists, addShoppingListItems,
            removeShoppingListItems);
        return newContainer;
    }
}
