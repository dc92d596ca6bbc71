package db;

/**
 * Gives a value on demand; may throw SecurityException (see app.media2.MediaUtils#callWithoutCallingIdentity).
 */
public interface ValueSupplier<V> {
    V get();
}
