/*
 * Converts PredefinedCommentGroup objects to and from JSON objects with the keys groupName and
 * comments, using Moshi. The constructor gets a String adapter and a List<String> adapter from the
 * Moshi instance once, and fromJson and toJson hand each value to them. Reading requires both keys
 * with non-null values and ignores any other key.
 */
package com.sydara.sydara.v2.shoppinglist.item.comment;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class PredefinedCommentGroupJsonAdapter extends JsonAdapter<PredefinedCommentGroup> {
    /**
     * Key names in the order whose indexes selectName returns: index 0 is groupName and 1 is
     * comments. The switch cases in fromJson depend on this order.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<String>> listOfStringAdapter;

    public PredefinedCommentGroupJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("groupName", "comments");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "groupName");
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class),
                SetsKt.emptySet(), "comments");
    }

    @Override
    public PredefinedCommentGroup fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String String_groupName = null;
        List<String> List_comments = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Keys not in options come back as -1. Both the name and its whole value are
                // skipped, so unknown fields do not stop parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    String_groupName = this.stringAdapter.fromJson(reader);
                    // A key that is present with a JSON null value fails at once. If a key
                    // repeats, the last value read wins.
                    if (String_groupName == null) {
                        throw Util.unexpectedNull("groupName", "groupName", reader);
                    }
                    break;
                case 1:
                    List_comments = this.listOfStringAdapter.fromJson(reader);
                    if (List_comments == null) {
                        throw Util.unexpectedNull("comments", "comments", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // This check runs only after the object is closed. A key that never appeared is reported
        // as missing, which is a different error from the explicit-null one inside the loop.
        if (String_groupName == null) {
            throw Util.missingProperty("groupName", "groupName", reader);
        }
        if (List_comments == null) {
            throw Util.missingProperty("comments", "comments", reader);
        }

        return new PredefinedCommentGroup(String_groupName, List_comments);
    }

    @Override
    public void toJson(JsonWriter writer, PredefinedCommentGroup value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Both properties are always written, in the same order as the keys in options.
        writer.name("groupName");
        this.stringAdapter.toJson(writer, value_.getGroupName());
        writer.name("comments");
        this.listOfStringAdapter.toJson(writer, value_.getComments());
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(46);
        sb.append("GeneratedJsonAdapter(PredefinedCommentGroup)");
        String builderAction = sb.toString();
        return builderAction;
    }
}
