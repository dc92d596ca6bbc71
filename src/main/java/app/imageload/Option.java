/*
 * A named, typed setting whose identity is its key alone. equals and hashCode use only the key, so
 * Options holds one value per key, while the Option's own value serves as the default. Its Updater
 * writes the key bytes and value into a cache key digest, and keyBytes is filled in lazily by
 * Options.
 */
package app.imageload;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
  /**
   * Writes nothing, so options made with of() add nothing to the disk cache key.
   */
  public static final Updater<Object> DEFAULT_UPDATER =
      new Updater<Object>() {
        @Override
        public void update(
            byte[] keyBytes,
            @SuppressWarnings("unused") Object value,
            @SuppressWarnings("unused") MessageDigest messageDigest) {}
      };

  public final T value;
  public final Updater<T> updater;
  public final String key;
  // Lazily filled with the key's bytes when the cache key is computed.
  public volatile byte[] keyBytes;

  public static <T> Option<T> of(String key, T value) {
    //noinspection unchecked
    return new Option<>(key, value, (Updater<T>) DEFAULT_UPDATER);
  }

  public Option(String key, T value, Updater<T> updater) {
    // TextUtils.isEmpty is true for both null and "", so both are refused.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    Objects.requireNonNull(updater, "Argument must not be null");
    this.updater = updater;
  }

  @Override
  public boolean equals(final Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  /** Writes an option's key bytes and value into a cache key digest. */
  public interface Updater<T> {

    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
