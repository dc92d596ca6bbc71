/*
 * Reads and writes CopiedShoppingItemInfo as a JSON object with the two required long keys "Id"
 * and "NewId", passing each number through one primitive long adapter obtained from Moshi.
 * fromJson skips unknown keys, rejects an explicit null, and fails when either key is absent.
 * toJson writes both keys back in the same order.
 */
package com.sydara.sydara.v2.shoppinglist.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import app.brochure.loader.BrochureProgressHelper;

public final class CopiedShoppingItemInfoJsonAdapter extends JsonAdapter<CopiedShoppingItemInfo> {
    public final JsonAdapter<Long> longAdapter;
    public final JsonReader.Options options;

    public CopiedShoppingItemInfoJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("Id", "NewId");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "oldId");
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder(52);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("CopiedShoppingItemInfo");
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public CopiedShoppingItemInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long oldId = null;
        Long newId = null;
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                oldId = this.longAdapter.fromJson(reader);
                if (oldId == null) {
                    throw Util.unexpectedNull("oldId", "Id", reader);
                }
            } else if (index == 1) {
                newId = this.longAdapter.fromJson(reader);
                if (newId == null) {
                    throw Util.unexpectedNull("newId", "NewId", reader);
                }
            }
        }
        reader.endObject();
        // Presence is checked after endObject, so the whole object is consumed before a missing
        // key is reported. Id is checked before NewId, so when both are missing the error names
        // Id.
        if (oldId == null) {
            throw Util.missingProperty("oldId", "Id", reader);
        }
        long longValue = oldId.longValue();
        if (newId == null) {
            throw Util.missingProperty("newId", "NewId", reader);
        }
        // The constructor takes the old id first, matching "Id" then "NewId".
        return new CopiedShoppingItemInfo(longValue, newId.longValue());
    }

    @Override
    public void toJson(JsonWriter writer, CopiedShoppingItemInfo copiedShoppingItemInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused; callers that need to write null must wrap the adapter with
        // nullSafe.
        Objects.requireNonNull(copiedShoppingItemInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Id");
        // Writes the old id, then the name of the next property
        BrochureProgressHelper.applyProgress(copiedShoppingItemInfo.oldId, this.longAdapter, writer, "NewId");
        // Fills in the value for the "NewId" name that the helper call above has already written.
        this.longAdapter.toJson(writer, Long.valueOf(copiedShoppingItemInfo.newId));
        writer.endObject();
    }
}
