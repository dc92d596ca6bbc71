package delegate;

import kotlin.properties.ReadWriteProperty;

/**
 * A property delegate whose value is kept in storage (a preferences key, a stored JSON text):
 * reads and writes go to the storage, not to a field.
 */
public interface PropertyDelegate<R, T> extends ReadWriteProperty<R, T> {
}
