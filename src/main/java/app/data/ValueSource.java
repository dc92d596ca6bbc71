package app.data;

/**
 * Something that names itself by an id of type T (an error code, a key).
 */
public interface ValueSource<T> {

  T getId();
}
