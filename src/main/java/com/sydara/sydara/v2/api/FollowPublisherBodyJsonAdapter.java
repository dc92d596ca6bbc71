/*
 * Generated Moshi adapter for FollowPublisherBody. fromJson reads one object, keeps only
 * notificationContentLevel, skips other keys, and requires that field to be present and non-null.
 * toJson opens an object, writes the field name, then hands the value to FrameWriter.write.
 */
package com.sydara.sydara.v2.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

import app.api.FrameWriter;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class FollowPublisherBodyJsonAdapter extends JsonAdapter<FollowPublisherBody> {

    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;

    @Override
    public FollowPublisherBody fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();

        // A boxed Integer, so an absent field stays null instead of defaulting to 0.
        Integer notificationContentLevel = null;

        while (reader.hasNext()) {
            int index = reader.selectName(options);
            switch (index) {
                // Any key other than notificationContentLevel is skipped with its value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    notificationContentLevel = intAdapter.fromJson(reader);
                    // An explicit null throws unexpectedNull; a repeated key keeps its last value.
                    if (notificationContentLevel == null) {
                        throw Util.unexpectedNull("notificationContentLevel",
                                "notificationContentLevel", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // If the key never appeared, missingProperty is thrown after the object has been consumed.
        if (notificationContentLevel == null) {
            throw Util.missingProperty("notificationContentLevel",
                    "notificationContentLevel", reader);
        } else {
            return new FollowPublisherBody(notificationContentLevel);
        }
    }

    @Override
    public void toJson(JsonWriter writer, FollowPublisherBody value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        Objects.requireNonNull(value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("notificationContentLevel");
        // The int value, the int adapter and this writer are passed to FrameWriter.write.
        FrameWriter.write(value_.notificationContentLevel, intAdapter, writer);
    }

    public FollowPublisherBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        options = JsonReader.Options.of("notificationContentLevel");
        // Integer.TYPE selects the primitive int adapter.
        intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE,
                "notificationContentLevel");
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(FollowPublisherBody)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
