/*
 * Reads and writes BrochurePage as a JSON object with five required members: Order, BasePath,
 * FileName, ImageRatio and Tags. fromJson collects them in any order into nullable locals, skips
 * unknown names, and calls the public constructor, which also builds the sorted tag list. toJson
 * writes the members in that fixed order. Only the tags as received are written; the sorted and
 * extra tag lists never are.
 */
package com.sydara.sydara.v2.brochure;

import app.json.NamedValueWriter;

import com.sydara.sydara.v2.brochure.product.BrochureTag;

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

public final class BrochurePageJsonAdapter extends JsonAdapter<BrochurePage> {

    /**
     * Indices from selectName are 0 Order, 1 BasePath, 2 FileName, 3 ImageRatio and 4 Tags; any
     * other name gives -1.
     */
    public final JsonReader.Options options = JsonReader.Options.of("Order", "BasePath", "FileName", "ImageRatio", "Tags");

    public final JsonAdapter<Float> floatAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<List<BrochureTag>> tagListAdapter;

    @Override
    public void toJson(JsonWriter writer, BrochurePage brochurePage) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(brochurePage, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Order");
        // writeNamed receives the order value and the name BasePath. The following line supplies
        // only the basePath value, with no writer.name call of its own.
        NamedValueWriter.writeNamed(brochurePage.order, this.intAdapter, writer, "BasePath");
        this.stringAdapter.toJson(writer, brochurePage.basePath);
        writer.name("FileName");
        this.stringAdapter.toJson(writer, brochurePage.fileName);
        writer.name("ImageRatio");
        this.floatAdapter.toJson(writer, brochurePage.ratio);
        writer.name("Tags");
        // unsortedTags is the list written, so decoding after encoding hands the constructor the
        // same incoming order, and sortedTags is rebuilt from it.
        this.tagListAdapter.toJson(writer, brochurePage.unsortedTags);
        writer.endObject();
    }

    @Override
    public BrochurePage fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer order = null;
        String fileName = null;
        String basePath = null;
        Float ratio = null;
        List<BrochureTag> unsortedTags = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                // A value that arrives as JSON null fails at once with unexpectedNull, which names
                // both the property and the JSON key, for example ratio and ImageRatio.
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            fileName = this.stringAdapter.fromJson(reader);
                            if (fileName == null) {
                                throw Util.unexpectedNull("fileName", "FileName", reader);
                            }
                        } else if (selectName != 3) {
                            // Index 4 is read only through this condition, and a repeated Tags key
                            // replaces the earlier list.
                            if (selectName == 4 && (unsortedTags = this.tagListAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("unsortedTags", "Tags", reader);
                            }
                        } else {
                            ratio = this.floatAdapter.fromJson(reader);
                            if (ratio == null) {
                                throw Util.unexpectedNull("ratio", "ImageRatio", reader);
                            }
                        }
                    } else {
                        basePath = this.stringAdapter.fromJson(reader);
                        if (basePath == null) {
                            throw Util.unexpectedNull("basePath", "BasePath", reader);
                        }
                    }
                } else {
                    order = this.intAdapter.fromJson(reader);
                    if (order == null) {
                        throw Util.unexpectedNull("order", "Order", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing members are reported after endObject in the order Order, BasePath, FileName,
        // ImageRatio, Tags. Only the first absent one is named.
        if (order == null) {
            throw Util.missingProperty("order", "Order", reader);
        }
        int intValue = order.intValue();
        if (basePath == null) {
            throw Util.missingProperty("basePath", "BasePath", reader);
        } else if (fileName == null) {
            throw Util.missingProperty("fileName", "FileName", reader);
        } else if (ratio == null) {
            throw Util.missingProperty("ratio", "ImageRatio", reader);
        } else {
            float floatValue = ratio.floatValue();
            if (unsortedTags != null) {
                // All five values are non-null here, so the constructor's own null checks on
                // basePath, fileName and unsortedTags pass.
                return new BrochurePage(intValue, basePath, fileName, floatValue, unsortedTags);
            }
            throw Util.missingProperty("unsortedTags", "Tags", reader);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("BrochurePage");
        sb.append(')');
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb.toString();
    }

    public BrochurePageJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each primitive TYPE requests Moshi's adapter for int or float, and the field name labels
        // the lookup.
        JsonAdapter<Integer> integerAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "order");
        this.intAdapter = integerAdapter;
        JsonAdapter<String> textAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "basePath");
        this.stringAdapter = textAdapter;
        JsonAdapter<Float> ratioAdapter = moshi.adapter(Float.TYPE, EmptySet.INSTANCE, "ratio");
        this.floatAdapter = ratioAdapter;
        // Needs the full List<BrochureTag> type from Types.newParameterizedType, because
        // List.class alone loses the element type.
        JsonAdapter<List<BrochureTag>> tagsAdapter = moshi.adapter(Types.newParameterizedType(List.class, BrochureTag.class), EmptySet.INSTANCE, "unsortedTags");
        this.tagListAdapter = tagsAdapter;
    }
}
