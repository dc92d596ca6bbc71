/*
 * Maps Option keys to chosen values and feeds each pair into a MessageDigest for the disk cache
 * key. Two Options are equal exactly when their maps are equal.
 */
package app.imageload;

import java.security.MessageDigest;

/** A set of {@link Option} values that is part of a cache key. */
public final class Options implements CacheKey {
    public final androidx.collection.ArrayMap<Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    /** Returns the value set for the given {@link Option}, or its default value. */
    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
      // indexOfKey decides rather than a null check, so an Option explicitly set to null returns
      // null instead of its default.
      return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null) : option.value;
    }

    public void putAll(final Options other) {
      // Values from other replace this map's values for the same keys.
      values.putAll(other.values);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
      for (int i = 0; i < values.size(); i++) {
        Option<Object> option = (Option<Object>) values.keyAt(i);
        Object value = values.valueAt(i);

        Option.Updater<Object> updater = option.updater;
        // Key bytes are encoded once with CacheKey.CHARSET and kept on the Option, so later
        // digests of any Options holding that Option reuse them.
        if (option.keyBytes == null) {
          option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
        }
        updater.update(option.keyBytes, value, messageDigest);
      }
    }

    @Override
    public boolean equals(final Object o) {
      if (o instanceof Options) {
        Options other = (Options) o;
        return values.equals(other.values);
      }

      return false;
    }

    @Override
    public int hashCode() {
      return values.hashCode();
    }

    @Override
    public String toString() {
      return "Options{" + "values=" + values + '}';
    }
}
