/*
 * Maps a JSON object with keys companyId and zips to and from CompanyZips. The id goes through a
 * Moshi long adapter and the array through a list adapter of ZipRange. Both keys are required:
 * fromJson rejects a JSON null inside the loop, rejects a missing key after endObject, and ignores
 * any other key. The constructor builds the key table and both adapters, which fromJson and toJson
 * share. toJson writes the keys with the same spelling and order used for reading.
 */
package com.sydara.sydara.v2.company;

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

/** ADAPTER FOR POJO [CompanyZips] */
public final class CompanyZipsJsonAdapter extends JsonAdapter<CompanyZips> {
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<List<ZipRange>> zipRangeListAdapter;
    public final JsonReader.Options options;

    @Override
    public CompanyZips fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        // A boxed null marks a key not yet seen; a repeated key overwrites the earlier value.
        Long companyId = null;
        List<ZipRange> zips = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: {
                    companyId = longAdapter.fromJson(reader);
                    if (companyId == null) {
                        throw Util.unexpectedNull("companyId", "companyId", reader);
                    }
                    break;
                }

                case 1: {
                    zips = zipRangeListAdapter.fromJson(reader);
                    if (zips == null) {
                        throw Util.unexpectedNull("zips", "zips", reader);
                    }
                    break;
                }

                //  SKIP UNKNOWN NAMES
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
            }
        }
        reader.endObject();

        if (companyId == null) {
            throw Util.missingProperty("companyId", "companyId", reader);
        }
        // Unboxing happens only after the null case has thrown, so it cannot raise
        // NullPointerException.
        long companyIdValue = companyId;

        if (zips == null) {
            throw Util.missingProperty("zips", "zips", reader);
        }

        //  FINISHED
        return new CompanyZips(companyIdValue, zips);
    }

    @Override
    public void toJson(JsonWriter writer, CompanyZips obj) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("companyId");
        longAdapter.toJson(writer, obj.getCompanyId());
        writer.name("zips");
        // The list adapter writes the zips as a JSON array of ZipRange objects.
        zipRangeListAdapter.toJson(writer, obj.getZips());
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(33);
        sb.append("GeneratedJsonAdapter(CompanyZips)");
        String builderAction = sb.toString();
        Intrinsics.checkNotNullExpressionValue(builderAction,
                "StringBuilder(capacity).…builderAction).toString()");
        return builderAction;
    }

    public CompanyZipsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns 0 for companyId and 1 for zips, following this order and matching the
        // cases in fromJson.
        this.options = JsonReader.Options.of("companyId", "zips");
        this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "companyId");
        // Types.newParameterizedType builds the List<ZipRange> type at runtime, because a class
        // literal cannot carry the element type past erasure.
        this.zipRangeListAdapter = moshi.adapter(Types.newParameterizedType(List.class, ZipRange.class),
                        EmptySet.INSTANCE, "zips");
    }
}
