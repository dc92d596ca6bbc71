package storage;

import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A stored string that is made once: the first read of a missing value calls the generator,
 * stores its result and returns it; later reads give the stored value. A write replaces it.
 */
public final class StoredValueProperty<T extends String> implements ReadWriteProperty<Object, T> {
    public final Preference2 preference;
    public final Function0<? extends T> generator;

    public StoredValueProperty(Preference2 preference, Function0<? extends T> generator) {
        this.preference = preference;
        this.generator = generator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T getValue(Object thisRef, KProperty<?> property) {
        String value = preference.get();
        if (value == null) {
            value = generator.invoke();
            preference.set(value);
        }
        return (T) value;
    }

    @Override
    public synchronized void setValue(Object thisRef, KProperty<?> property, T value) {
        preference.set(value);
    }
}
