/*
 * A Moshi adapter for Optional values that delegates to an adapter for the wrapped type. On each
 * read and write it converts between an Optional and a plain, possibly null value.
 */
package app.common;

import app.imaging.ImageUtils;
import java.util.Optional;

public final class OptionalJsonAdapter<T> extends com.squareup.moshi.JsonAdapter<Optional<T>> {
    public final com.squareup.moshi.JsonAdapter<T> adapter;

    public OptionalJsonAdapter(com.squareup.moshi.JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Optional<T> fromJson(com.squareup.moshi.JsonReader reader) throws java.io.IOException {
        tf.b_2.h(reader, "reader");
        // The inner adapter parses the raw value, and ImageUtils.toOptional turns that value into
        // the Optional.
        return ImageUtils.toOptional(this.adapter.fromJson(reader));
    }

    @Override
    public void toJson(com.squareup.moshi.JsonWriter writer, Optional<T> optional) throws java.io.IOException {
        tf.b_2.h(writer, "writer");
        // A null Optional is written as a null value through the inner adapter. Otherwise,
        // ImageUtils.getOrNull supplies the value to write.
        this.adapter.toJson(writer, optional == null ? null : (T) ImageUtils.getOrNull(optional));
    }
}
