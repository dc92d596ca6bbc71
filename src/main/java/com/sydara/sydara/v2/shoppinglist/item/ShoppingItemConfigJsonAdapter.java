/*
 * Converts ShoppingItemConfig to and from a JSON object keyed type, elements_per_line, ratio_from,
 * ratio_to and display_height. The constructor fetches one delegate adapter per distinct field
 * type from Moshi, and toJson and fromJson route each field through them, sharing the int and
 * ratio delegates between the two fields of each type. Reading fills one local per key, skips
 * unknown keys, and only after the closing brace checks that all five were seen before building
 * the object. Every field is required: a JSON null fails as soon as it is read, and an absent key
 * fails after the object ends.
 */
package com.sydara.sydara.v2.shoppinglist.item;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

public final class ShoppingItemConfigJsonAdapter extends JsonAdapter {

    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers 0 to 4 in fromJson.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<ProductElementType> typeAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<ShoppingItemRatio> ratioAdapter;

    public ShoppingItemConfigJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("type", "elements_per_line", "ratio_from", "ratio_to", "display_height");
        this.options = of;
        // EmptySet means no qualifier annotations; the last argument only labels the property in
        // Moshi's error messages.
        JsonAdapter<ProductElementType> adapter = moshi.adapter(ProductElementType.class, EmptySet.INSTANCE, "type");
        this.typeAdapter = adapter;
        // One primitive-int delegate serves both elements_per_line and display_height.
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "elementsPerLine");
        this.intAdapter = adapter2;
        // The same ratio delegate is reused for ratio_to, so both ratios share one JSON shape.
        JsonAdapter<ShoppingItemRatio> adapter3 = moshi.adapter(ShoppingItemRatio.class, EmptySet.INSTANCE, "ratioFrom");
        this.ratioAdapter = adapter3;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        ShoppingItemConfig shoppingItemConfig = (ShoppingItemConfig) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails here with NullPointerException before anything is written; callers
        // needing nulls wrap this adapter with nullSafe().
        Objects.requireNonNull(shoppingItemConfig, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are written in a fixed order, the same order fromJson's option list uses, though
        // reading does not depend on key order.
        jsonWriter.beginObject();
        jsonWriter.name("type");
        this.typeAdapter.toJson(jsonWriter, shoppingItemConfig.type);
        jsonWriter.name("elements_per_line");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(shoppingItemConfig.elementsPerLine));
        jsonWriter.name("ratio_from");
        this.ratioAdapter.toJson(jsonWriter, shoppingItemConfig.ratioFrom);
        jsonWriter.name("ratio_to");
        this.ratioAdapter.toJson(jsonWriter, shoppingItemConfig.ratioTo);
        jsonWriter.name("display_height");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(shoppingItemConfig.displayHeight));
        jsonWriter.endObject();
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent rather than null in the JSON.
        ProductElementType productElementType = null;
        Integer num = null;
        ShoppingItemRatio shoppingItemRatio = null;
        ShoppingItemRatio shoppingItemRatio2 = null;
        Integer num2 = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 is an unknown key; both its name and value are skipped so the reader stays
            // positioned at the next key.
            if (selectName != -1) {
                if (selectName == 0) {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    productElementType = this.typeAdapter.fromJson(jsonReader);
                    if (productElementType == null) {
                        throw Util.unexpectedNull("type", "type", jsonReader);
                    }
                } else if (selectName == 1) {
                    num = this.intAdapter.fromJson(jsonReader);
                    if (num == null) {
                        throw Util.unexpectedNull("elementsPerLine", "elements_per_line", jsonReader);
                    }
                } else if (selectName == 2) {
                    shoppingItemRatio = this.ratioAdapter.fromJson(jsonReader);
                    if (shoppingItemRatio == null) {
                        throw Util.unexpectedNull("ratioFrom", "ratio_from", jsonReader);
                    }
                } else if (selectName == 3) {
                    shoppingItemRatio2 = this.ratioAdapter.fromJson(jsonReader);
                    if (shoppingItemRatio2 == null) {
                        throw Util.unexpectedNull("ratioTo", "ratio_to", jsonReader);
                    }
                } else if (selectName == 4) {
                    num2 = this.intAdapter.fromJson(jsonReader);
                    if (num2 == null) {
                        throw Util.unexpectedNull("displayHeight", "display_height", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Checks run in field order, so when several keys are missing only the first of them in
        // this order is reported.
        if (productElementType == null) {
            throw Util.missingProperty("type", "type", jsonReader);
        } else if (num == null) {
            throw Util.missingProperty("elementsPerLine", "elements_per_line", jsonReader);
        } else {
            int intValue = num.intValue();
            if (shoppingItemRatio == null) {
                throw Util.missingProperty("ratioFrom", "ratio_from", jsonReader);
            } else if (shoppingItemRatio2 == null) {
                throw Util.missingProperty("ratioTo", "ratio_to", jsonReader);
            } else if (num2 != null) {
                return new ShoppingItemConfig(productElementType, intValue, shoppingItemRatio, shoppingItemRatio2, num2.intValue());
            } else {
                throw Util.missingProperty("displayHeight", "display_height", jsonReader);
            }
        }
    }

    @Override
    public String toString() {
        // Returns a label naming the target class; the capacity is only an initial sizing hint.
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ShoppingItemConfig");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
