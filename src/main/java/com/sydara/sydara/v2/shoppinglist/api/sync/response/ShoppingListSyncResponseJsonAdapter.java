/*
 * Converts ShoppingListSyncResponse to and from JSON through Moshi. The constructor asks Moshi
 * once for one list adapter per element type, and the four id lists share a single Long-list
 * adapter. fromJson walks the object in one pass, matching each key against the options table and
 * storing the decoded list in a local slot. After the object closes it requires all seven slots
 * before calling the constructor. toJson writes the seven keys back in a fixed order, so its
 * output can be read again by fromJson.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response;

import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListSyncResponseJsonAdapter extends JsonAdapter<ShoppingListSyncResponse> {

    /**
     * The index of each key here is the case number in fromJson's switch, so inserting or
     * reordering a key shifts the mapping; for example "Deleted" is index 3 and lands in list3.
     */
    public final JsonReader.Options options = JsonReader.Options.of("Created", "NewVersions", "Updated", "Deleted", "Forbidden", "NotFound", "Failed");
    public final JsonAdapter<List<CreatedShoppingListSyncResponse>> createdListAdapter;
    public final JsonAdapter<List<ShoppingListResponse>> newVersionsListAdapter;
    public final JsonAdapter<List<ShoppingEntitySyncResponse>> updatedListAdapter;
    /**
     * Shared by Deleted, Forbidden, NotFound and Failed because all four have the type List<Long>;
     * it is built under the field name "deletedIds" only, even though it also reads the other
     * three keys.
     */
    public final JsonAdapter<List<Long>> longListAdapter;

    public ShoppingListSyncResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // EmptySet means no qualifier annotations, so Moshi supplies its plain adapter for the
        // parameterised List type.
        createdListAdapter = moshi.adapter(Types.newParameterizedType(List.class, CreatedShoppingListSyncResponse.class), EmptySet.INSTANCE, "created");
        newVersionsListAdapter = moshi.adapter(Types.newParameterizedType(List.class, ShoppingListResponse.class), EmptySet.INSTANCE, "newVersions");
        updatedListAdapter = moshi.adapter(Types.newParameterizedType(List.class, ShoppingEntitySyncResponse.class), EmptySet.INSTANCE, "updated");
        longListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Long.class), EmptySet.INSTANCE, "deletedIds");
    }

    @Override
    public ShoppingListSyncResponse fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<CreatedShoppingListSyncResponse> list = null;
        List<ShoppingListResponse> list1 = null;
        List<ShoppingEntitySyncResponse> list2 = null;
        List<Long> list3 = null;
        List<Long> list4 = null;
        List<Long> list5 = null;
        List<Long> list6 = null;
        // If a key appears twice, its later value overwrites the earlier slot, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // selectName returns -1 for a key that is not in options; both the name and
                    // its whole value are skipped, so extra server fields do not break decoding.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    list = this.createdListAdapter.fromJson(reader);
                    // A key that is present but holds an explicit JSON null fails here, at the
                    // value, rather than in the missing-key checks after the loop.
                    if (list == null) {
                        throw Util.unexpectedNull("created", "Created", reader);
                    }
                    break;
                case 1:
                    list1 = this.newVersionsListAdapter.fromJson(reader);
                    if (list1 == null) {
                        throw Util.unexpectedNull("newVersions", "NewVersions", reader);
                    }
                    break;
                case 2:
                    list2 = this.updatedListAdapter.fromJson(reader);
                    if (list2 == null) {
                        throw Util.unexpectedNull("updated", "Updated", reader);
                    }
                    break;
                case 3:
                    list3 = this.longListAdapter.fromJson(reader);
                    if (list3 == null) {
                        throw Util.unexpectedNull("deletedIds", "Deleted", reader);
                    }
                    break;
                case 4:
                    list4 = this.longListAdapter.fromJson(reader);
                    if (list4 == null) {
                        throw Util.unexpectedNull("forbiddenIds", "Forbidden", reader);
                    }
                    break;
                case 5:
                    list5 = this.longListAdapter.fromJson(reader);
                    if (list5 == null) {
                        throw Util.unexpectedNull("notFoundIds", "NotFound", reader);
                    }
                    break;
                case 6:
                    list6 = this.longListAdapter.fromJson(reader);
                    if (list6 == null) {
                        throw Util.unexpectedNull("failedIds", "Failed", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // Every key is required: an absent key leaves its slot null, and the first null slot in
        // this order raises the error; for example, a payload lacking both "Updated" and "Failed"
        // reports "updated".
        if (list == null) {
            throw Util.missingProperty("created", "Created", reader);
        }
        if (list1 == null) {
            throw Util.missingProperty("newVersions", "NewVersions", reader);
        }
        if (list2 == null) {
            throw Util.missingProperty("updated", "Updated", reader);
        }
        if (list3 == null) {
            throw Util.missingProperty("deletedIds", "Deleted", reader);
        }
        if (list4 == null) {
            throw Util.missingProperty("forbiddenIds", "Forbidden", reader);
        }
        if (list5 == null) {
            throw Util.missingProperty("notFoundIds", "NotFound", reader);
        }
        if (list6 == null) {
            throw Util.missingProperty("failedIds", "Failed", reader);
        }
        return new ShoppingListSyncResponse(list, list1, list2, list3, list4, list5, list6);
    }

    @Override
    public void toJson(JsonWriter writer, ShoppingListSyncResponse value) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are written in the same order as the options table, and each list goes through the
        // same adapter that reads it.
        writer.beginObject();
        writer.name("Created");
        this.createdListAdapter.toJson(writer, value.created);
        writer.name("NewVersions");
        this.newVersionsListAdapter.toJson(writer, value.newVersions);
        writer.name("Updated");
        this.updatedListAdapter.toJson(writer, value.updated);
        writer.name("Deleted");
        this.longListAdapter.toJson(writer, value.deletedIds);
        writer.name("Forbidden");
        this.longListAdapter.toJson(writer, value.forbiddenIds);
        writer.name("NotFound");
        this.longListAdapter.toJson(writer, value.notFoundIds);
        writer.name("Failed");
        this.longListAdapter.toJson(writer, value.failedIds);
        writer.endObject();
    }

    /**
     * Returns a fixed label naming the adapter and its target type; it does not depend on any
     * instance state.
     */
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ShoppingListSyncResponse)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ShoppingListSyncResponse)";
    }
}
