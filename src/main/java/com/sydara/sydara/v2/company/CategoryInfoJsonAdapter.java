/*
 * Maps a JSON object with keys ID, Name, Type and NameNormalized to and from CategoryInfo. Numbers
 * go through a Moshi int adapter and text through a string adapter. The constructor fixes the key
 * table, whose order matches the case numbers in fromJson, and builds the two adapters that both
 * directions share. Reading ignores unknown keys and requires ID and Type to be present and
 * non-null. Name and NameNormalized may be missing or null, and in that case they reach the
 * constructor as null. Writing emits all four keys in one fixed order.
 */
package com.sydara.sydara.v2.company;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryInfoJsonAdapter extends JsonAdapter<CategoryInfo> {

    /**
     * Shared by ID and Type for both reading and writing; built from int.class.
     */
    public final JsonAdapter<Integer> intAdapter;

    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;

    @Override
    public void toJson(JsonWriter writer, CategoryInfo obj) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("ID");
        intAdapter.toJson(writer, obj.getId());
        writer.name("Name");
        stringAdapter.toJson(writer, obj.getName());
        writer.name("Type");
        intAdapter.toJson(writer, obj.getType());
        writer.name("NameNormalized");
        stringAdapter.toJson(writer, obj.getNameNormalized());
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(CategoryInfo)");
        String builderAction = sb.toString();
        Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).…builderAction).toString()");
        return builderAction;
    }

    @Override
    public CategoryInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        // Boxed locals start as null so that, after the loop, a key never seen can be told apart
        // from one that was read.
        Integer id = null;
        String name = null;
        Integer type = null;
        String nameNormalized = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: {
                    id = intAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "ID", reader);
                    }
                    break;
                }

                // No null check here: a JSON null for Name is stored as null, as is NameNormalized
                // in case 3.
                case 1: {
                    name = stringAdapter.fromJson(reader);
                    break;
                }

                case 2: {
                    type = intAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "Type", reader);
                    }
                    break;
                }

                case 3: {
                    nameNormalized = stringAdapter.fromJson(reader);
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

        // Required-key checks run after endObject, so a missing ID is reported only once the whole
        // object is consumed. A null ID was already rejected inside the loop.
        if (id == null) {
            throw Util.missingProperty("id", "ID", reader);
        }
        int idValue = id.intValue();

        if (type == null) {
            throw Util.missingProperty("type", "Type", reader);
        }
        int typeValue = type.intValue();

        //  FINISHED
        return new CategoryInfo(idValue, name, typeValue, nameNormalized);
    }

    public CategoryInfoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these strings defines the indices 0 to 3 that selectName returns, so
        // reordering them requires renumbering the cases in fromJson.
        this.options = JsonReader.Options.of("ID", "Name", "Type", "NameNormalized");
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }
}
