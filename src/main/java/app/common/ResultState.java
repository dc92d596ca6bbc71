package app.common;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A property of T whose value V is kept as JSON text elsewhere: a read parses the text that the getter gives for the
 * property (no text reads as a JSON null), a write hands the JSON of the value to the setter. Built by
 * {@link ResultStateBuilder#build}.
 */
public final class ResultState<T, V> implements ReadWriteProperty<T, V> {
    public final JsonAdapter<V> adapter;
    public final Function2<T, KProperty<?>, String> getter;
    public final Function3<T, KProperty<?>, String, Unit> setter;

    @SuppressWarnings("unchecked")
    public ResultState(JsonAdapter<V> adapter, Function2 getter, Function3 setter) {
        this.adapter = adapter;
        this.getter = (Function2<T, KProperty<?>, String>) getter;
        this.setter = (Function3<T, KProperty<?>, String, Unit>) setter;
    }

    @Override
    public V getValue(T thisRef, KProperty<?> property) {
        String json = getter.invoke(thisRef, property);
        if (json == null) {
            return adapter.fromJsonValue(null);
        }
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            throw new IllegalStateException("Stored value of " + property.getName() + " is not valid JSON", e);
        }
    }

    @Override
    public void setValue(T thisRef, KProperty<?> property, V value) {
        setter.invoke(thisRef, property, adapter.toJson(value));
    }
}
