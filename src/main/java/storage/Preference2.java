package storage;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * One stored string, the key {@code name} inside a storage scope. Used as a property delegate:
 * a read gives the stored text or null, a write stores it (null removes it).
 */
public final class Preference2 implements ReadWriteProperty<Object, String> {
    public final String name;
    public final EvaluationScope scope;

    public Preference2(String name, EvaluationScope scope) {
        this.name = name;
        this.scope = scope;
    }

    public final String get() {
        return scope.getString(name);
    }

    public final void set(String value) {
        scope.putString(name, value);
    }

    @Override
    public String getValue(Object thisRef, KProperty<?> property) {
        return get();
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, String value) {
        set(value);
    }
}
