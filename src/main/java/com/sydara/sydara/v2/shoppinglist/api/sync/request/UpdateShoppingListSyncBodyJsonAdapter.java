/*
 * Converts UpdateShoppingListSyncBody objects to and from a JSON object with keys version,
 * isComplete and updateShoppingList, using Moshi. The constructor resolves one adapter per
 * property type. toJson writes all three keys in that order, and fromJson reads them in any order.
 * Every key is required and none may be null, so a read either builds a full body through its
 * constructor or fails.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request;

import com.sydara.sydara.v2.shoppinglist.api.UpdateShoppingListBody;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateShoppingListSyncBodyJsonAdapter extends JsonAdapter {
    /**
     * The order here must match the switch cases in fromJson: 0 is version, 1 is isComplete, 2 is
     * updateShoppingList.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<Boolean> booleanAdapter;

    public final JsonAdapter<UpdateShoppingListBody> updateShoppingListAdapter;

    public UpdateShoppingListSyncBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("version", "isComplete", "updateShoppingList");
        Class intType = Integer.TYPE;
        Set emptySet = EmptySet.INSTANCE;
        JsonAdapter adapter = moshi.adapter(intType, emptySet, "version");
        this.intAdapter = adapter;
        Class booleanType = Boolean.TYPE;
        // Boolean.TYPE requests the adapter for primitive boolean, matching the isComplete getter
        // that toJson reads.
        JsonAdapter adapter2 = moshi.adapter(booleanType, emptySet, "isComplete");
        this.booleanAdapter = adapter2;
        Class<UpdateShoppingListBody> updateShoppingListBodyType = UpdateShoppingListBody.class;
        JsonAdapter adapter3 = moshi.adapter(updateShoppingListBodyType, emptySet, "updateShoppingList");
        this.updateShoppingListAdapter = adapter3;
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        UpdateShoppingListSyncBody value = (UpdateShoppingListSyncBody) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("version");
            this.intAdapter.toJson(writer, value.getVersion());
            writer.name("isComplete");
            this.booleanAdapter.toJson(writer, value.isComplete());
            writer.name("updateShoppingList");
            this.updateShoppingListAdapter.toJson(writer, value.getUpdateShoppingList());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateShoppingListSyncBody)";
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer version = null;
        // Holds isComplete. Like the other two locals, it stays null until its key is read, and a
        // repeated key replaces the earlier value.
        Boolean b = null;
        UpdateShoppingListBody localUpdateShoppingListBody = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown key is skipped along with its full value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Integer versionTemp = this.intAdapter.fromJson(reader);
                    if (versionTemp == null) {
                        throw Util.unexpectedNull("version", "version", reader);
                    }
                    version = versionTemp;
                    break;
                case 1:
                    Boolean isCompleteTemp = this.booleanAdapter.fromJson(reader);
                    if (isCompleteTemp == null) {
                        throw Util.unexpectedNull("isComplete", "isComplete", reader);
                    }
                    b = isCompleteTemp;
                    break;
                case 2:
                    // This case assigns straight into the result variable, so the null check right
                    // after it is what makes an explicit JSON null fail as an unexpected null.
                    // Without it, the null would be reported later as a missing property.
                    localUpdateShoppingListBody = this.updateShoppingListAdapter.fromJson(reader);
                    if (localUpdateShoppingListBody == null) {
                        throw Util.unexpectedNull("updateShoppingList", "updateShoppingList", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        UpdateShoppingListSyncBody newContainer;
        // The checks run in declaration order, so an empty object {} reports version as missing
        // even though all three keys are absent.
        if (version == null) {
            throw Util.missingProperty("version", "version", reader);
        }
        if (b == null) {
            throw Util.missingProperty("isComplete", "isComplete", reader);
        }
        if (localUpdateShoppingListBody == null) {
            throw Util.missingProperty("updateShoppingList", "updateShoppingList", reader);
        }
        // version and isComplete are unboxed here; both were proven non-null above.
        newContainer = new UpdateShoppingListSyncBody(version.intValue(), b.booleanValue(),
            localUpdateShoppingListBody);
        return newContainer;
    }
}
