package com.sydara.sydara.v2.db;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

/**
 * Reads a JSON column for the Room type converters. Malformed JSON fails the query with the adapter's
 * IOException (JsonDataException for wrong types), as in the converters' Kotlin form, which declares no
 * checked exceptions.
 */
final class JsonColumns {
    private JsonColumns() {
    }

    static <T> T parse(JsonAdapter<T> adapter, String json) {
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            throw JsonColumns.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
