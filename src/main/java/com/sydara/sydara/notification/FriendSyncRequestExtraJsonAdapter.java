/*
 * Reads and writes FriendSyncRequestExtra as a JSON object with one integer member, countChange.
 * fromJson skips unknown keys, keeps the last countChange it sees, and throws if that value is
 * null or absent. toJson always writes exactly that one member. The int adapter comes from the
 * Moshi instance passed to the constructor.
 */
package com.sydara.sydara.notification;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import jvm.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class FriendSyncRequestExtraJsonAdapter extends JsonAdapter<FriendSyncRequestExtra> {
    /**
     * With a single option, selectName yields 0 for countChange and -1 for every other name.
     */
    public final JsonReader.Options options = JsonReader.Options.of("countChange");
    public final JsonAdapter<Integer> intAdapter;

    public FriendSyncRequestExtraJsonAdapter(Moshi moshi) {
        Intrinsics.h(moshi, "moshi");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "countChange");
    }

    @Override // moshi.JsonAdapter
    public FriendSyncRequestExtra fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.h(reader, "reader");
        reader.beginObject();
        Integer countChange = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // Example: {"countChange":2,"other":true} skips "other" and yields 2, while
                // {"other":1} leaves countChange null and reaches the missingProperty throw below.
                if (index == 0 && (countChange = this.intAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("countChange", "countChange", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // countChange can still be null here only if the key never appeared, since a present null
        // has already thrown.
        if (countChange != null) {
            return new FriendSyncRequestExtra(countChange.intValue());
        }
        throw Util.missingProperty("countChange", "countChange", reader);
    }

    @Override // moshi.JsonAdapter
    public void toJson(JsonWriter writer, FriendSyncRequestExtra friendSyncRequestExtra) throws java.io.IOException {
        Intrinsics.h(writer, "writer");
        Objects.requireNonNull(friendSyncRequestExtra, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("countChange");
        // The getter returns a primitive int, which is boxed for the generic adapter.
        this.intAdapter.toJson(writer, Integer.valueOf(friendSyncRequestExtra.getCountChange()));
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.g("GeneratedJsonAdapter(FriendSyncRequestExtra)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(FriendSyncRequestExtra)";
    }
}
