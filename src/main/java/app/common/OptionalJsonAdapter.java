package app.common;

import app.imaging.ImageUtils;
import java.util.Optional;

/**
 * Wraps an adapter so that Optional values are read and written through it.
 */
public final class OptionalJsonAdapter<T> extends gj.s_2<Optional<T>> {
    public final gj.s_2<T> adapter;

    public OptionalJsonAdapter(gj.s_2<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Optional<T> a(gj.w_2 reader) {
        tf.b_2.h(reader, "reader");
        return ImageUtils.toOptional(this.adapter.a(reader));
    }

    @Override
    public void f(gj.a0_2 writer, Optional<T> optional) {
        tf.b_2.h(writer, "writer");
        // A null Optional reaches the wrapped adapter as null without being unwrapped.
        this.adapter.f(writer, optional == null ? null : (T) ImageUtils.getOrNull(optional));
    }
}
