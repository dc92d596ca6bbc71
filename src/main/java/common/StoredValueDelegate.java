package common;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A value kept as JSON text: a read parses what the reader gives (no text reads as a JSON null,
 * which an Optional adapter turns into an empty Optional), a write hands the JSON of the value to
 * the writer.
 */
public final class StoredValueDelegate<T> implements delegate.PropertyDelegate<Object, T> {
    public final JsonAdapter<T> adapter;
    public final Function0<String> reader;
    public final Function1<? super String, Unit> writer;

    public StoredValueDelegate(JsonAdapter<T> adapter, Function0<String> reader, Function1<? super String, Unit> writer) {
        this.adapter = adapter;
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        String json = reader.invoke();
        if (json == null) {
            return adapter.fromJsonValue(null);
        }
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            throw new IllegalStateException("Stored value is not valid JSON", e);
        }
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        writer.invoke(adapter.toJson(value));
    }
}
