/*
 * Converts between BrochureOverviewDiscover and a JSON object whose single "Content" key holds an
 * array, passing that array to a Moshi list adapter of BrochureOverview. The constructor builds
 * the key table and the list adapter once. fromJson and toJson share both and keep no other state,
 * so one instance can serve repeated calls. Reading accepts keys in any order, ignores unknown
 * ones, and fails when Content is absent or null.
 */
package com.sydara.sydara.v2.brochure.overview;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

/** ADAPTER FOR POJO [BrochureOverviewDiscover] */
public final class BrochureOverviewDiscoverJsonAdapter extends JsonAdapter<BrochureOverviewDiscover> {
    public final JsonAdapter<List<BrochureOverview>> contentAdapter;
    public final JsonReader.Options options;

    @Override
    public BrochureOverviewDiscover fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        List<BrochureOverview> content = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options (0 for Content) or -1 for
            // a key outside the table. A repeated Content key overwrites the earlier list.
            switch (reader.selectName(options)) {
                case 0: {
                    content = contentAdapter.fromJson(reader);
                    if (content == null) {
                        // A JSON null for Content is rejected here, so a present key always yields
                        // a non-null list.
                        throw Util.unexpectedNull("content", "Content", reader);
                    }
                    break;
                }

                //  SKIP UNKNOWN NAMES
                case -1: {
                    // skipName consumes the unmatched key before skipValue discards its value;
                    // without it the reader would still be positioned on the name.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
            }
        }
        reader.endObject();

        if (content == null) {
            throw Util.missingProperty("content", "Content", reader);
        }

        //  FINISHED
        return new BrochureOverviewDiscover(content);
    }

    @Override
    public void toJson(JsonWriter writer, BrochureOverviewDiscover obj) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Content");
        contentAdapter.toJson(writer, obj.getContent());
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(BrochureOverviewDiscover)");
        String builderAction = sb.toString();
        Intrinsics.checkNotNullExpressionValue(builderAction,
                "StringBuilder(capacity).…builderAction).toString()");
        return builderAction;
    }

    public BrochureOverviewDiscoverJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("Content");
        this.contentAdapter = moshi.adapter(Types.newParameterizedType(List.class, BrochureOverview.class),
                        EmptySet.INSTANCE, "content");
    }
}
