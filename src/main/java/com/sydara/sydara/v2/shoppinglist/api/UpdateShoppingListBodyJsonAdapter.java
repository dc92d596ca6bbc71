/*
 * Converts UpdateShoppingListBody to and from a JSON object with the keys "shoppingListId", "type"
 * and "name". Each value is read and written through a Moshi-supplied adapter for Long,
 * CompanyMode or String. All three keys are required: reading gathers them into nullable locals
 * and then calls the public constructor directly, with no defaults constructor and no reflection.
 * Writing emits the three keys in the same fixed order.
 */
package com.sydara.sydara.v2.shoppinglist.api;

import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateShoppingListBodyJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> nameAdapter;
    public final JsonAdapter<Long> shoppingListIdAdapter;
    public final JsonAdapter<CompanyMode> typeAdapter;

    public UpdateShoppingListBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName maps indexes 0, 1 and 2 to these keys in order. Names are matched exactly, so
        // a key spelled "ShoppingListID" would be skipped as unknown.
        JsonReader.Options of = JsonReader.Options.of("shoppingListId", "type", "name");
        this.options = of;
        Class cls = Long.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.shoppingListIdAdapter = moshi.adapter(cls, emptySet, "shoppingListId");
        JsonAdapter<CompanyMode> adapter = moshi.adapter(CompanyMode.class, emptySet, "type");
        this.typeAdapter = adapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, emptySet, "name");
        this.nameAdapter = stringAdapter;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateShoppingListBody)";
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Null here means the key has not been seen yet. A JSON null is rejected as soon as it is
        // read, so null after the loop can only mean the key was absent.
        CompanyMode companyMode = null;
        String name = null;
        Long shoppingListId = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    shoppingListId = this.shoppingListIdAdapter.fromJson(jsonReader);
                    if (shoppingListId == null) {
                        throw Util.unexpectedNull("shoppingListId", "shoppingListId", jsonReader);
                    }
                } else if (selectName == 1) {
                    companyMode = this.typeAdapter.fromJson(jsonReader);
                    if (companyMode == null) {
                        throw Util.unexpectedNull("type", "type", jsonReader);
                    }
                } else if (selectName == 2) {
                    name = this.nameAdapter.fromJson(jsonReader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The checks run in the order id, type, name, so when several keys are missing the error
        // names the first; e.g. {"name":"x"} fails on shoppingListId.
        if (shoppingListId == null) {
            throw Util.missingProperty("shoppingListId", "shoppingListId", jsonReader);
        }
        long longValue = shoppingListId.longValue();
        if (companyMode == null) {
            throw Util.missingProperty("type", "type", jsonReader);
        } else if (name != null) {
            return new UpdateShoppingListBody(longValue, companyMode, name);
        } else {
            throw Util.missingProperty("name", "name", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        UpdateShoppingListBody updateShoppingListBody = (UpdateShoppingListBody) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null body throws with a hint to use nullSafe(). Type and name need no check here,
        // because the constructor never accepts null for them.
        Objects.requireNonNull(updateShoppingListBody, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("shoppingListId");
        this.shoppingListIdAdapter.toJson(jsonWriter, Long.valueOf(updateShoppingListBody.getShoppingListId()));
        jsonWriter.name("type");
        this.typeAdapter.toJson(jsonWriter, updateShoppingListBody.getType());
        jsonWriter.name("name");
        this.nameAdapter.toJson(jsonWriter, updateShoppingListBody.getName());
        jsonWriter.endObject();
    }
}
