/*
 * Generated Moshi adapter that reads a JSON object into a CarouselData and writes one back out.
 * fromJson matches field names against a fixed options table, skips unknown names, and collects
 * values into locals. It builds the object only when all five fields are present and non-null.
 * toJson writes the five fields in a fixed order.
 */
package com.sydara.sydara.notification.carousal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class CarouselDataJsonAdapter extends JsonAdapter<CarouselData> {

    /**
     * The order of names here sets the indices that selectName returns: pictureUrl is 0 and itemId
     * is 4.
     */
    public final JsonReader.Options options;
    /**
     * One String adapter serves all four string fields.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> longAdapter;

    @Override
    public CarouselData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // Locals start as null, so after the loop null means the field never appeared.
        String pictureUrl = null,
                publisherName = null,
                title = null,
                text = null;
        // The boxed Long lets a missing itemId be told apart from a real value of 0.
        Long itemId = null;

        while (reader.hasNext()) {
            // selectName returns the field's index in options, or -1 for a name not in the table.
            int index = reader.selectName(options);
            switch (index) {
                // Unknown fields are skipped, name and value, so extra keys in the payload don't
                // fail parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null throws unexpectedNull at once, while an absent key is
                    // only caught after the loop. If a key appears twice, the later value wins.
                    pictureUrl = stringAdapter.fromJson(reader);
                    if (pictureUrl == null) {
                        throw Util.unexpectedNull("pictureUrl", "pictureUrl", reader);
                    }
                    break;
                case 1:
                    publisherName = stringAdapter.fromJson(reader);
                    if (publisherName == null) {
                        throw Util.unexpectedNull("publisherName", "publisherName", reader);
                    }
                    break;
                case 2:
                    title = stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    break;
                case 3:
                    text = stringAdapter.fromJson(reader);
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader);
                    }
                    break;
                case 4:
                    itemId = longAdapter.fromJson(reader);
                    if (itemId == null) {
                        throw Util.unexpectedNull("itemId", "itemId", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // These checks run after endObject and report a field that was never sent, for example an
        // object with no "title" key.
        if (pictureUrl == null) {
            throw Util.missingProperty("pictureUrl", "pictureUrl", reader);
        }
        if (publisherName == null) {
            throw Util.missingProperty("publisherName", "publisherName", reader);
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        if (text == null) {
            throw Util.missingProperty("text", "text", reader);
        }
        if (itemId == null) {
            throw Util.missingProperty("itemId", "itemId", reader);
        } else {
            // itemId is unboxed here into the constructor's long parameter.
            return new CarouselData(pictureUrl, publisherName, title, text, itemId);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CarouselData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null value is refused; wrapping the adapter with nullSafe() is the way to write null.
        Objects.requireNonNull(value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("pictureUrl");
        stringAdapter.toJson(writer, value_.getPictureUrl());
        writer.name("publisherName");
        stringAdapter.toJson(writer, value_.getPublisherName());
        writer.name("title");
        stringAdapter.toJson(writer, value_.getTitle());
        writer.name("text");
        stringAdapter.toJson(writer, value_.getText());
        writer.name("itemId");
        longAdapter.toJson(writer, value_.getItemId());
        writer.endObject();
    }

    public CarouselDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        options = JsonReader.Options.of("pictureUrl", "publisherName",
                "title", "text", "itemId");
        // The last argument names the field that Moshi reports when it builds this adapter.
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "pictureUrl");
        // Long.TYPE asks for the primitive long adapter, which reads a JSON number as a long.
        longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "itemId");
    }

    /**
     * Returns a fixed label that names the adapted type.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(CarouselData)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
