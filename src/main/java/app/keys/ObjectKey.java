/*
 * Wraps any non-null object as an image cache key whose equality, hash and digest all come from
 * that object; the digest is fed the bytes of the object's toString in CacheKey.CHARSET.
 */
package app.keys;

import app.imageload.CacheKey;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements CacheKey {
  public final Object object;

  public ObjectKey(Object object) {
    // Rejecting null here lets every other method dereference object without checks.
    Objects.requireNonNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) obj;
      return object.equals(other.object);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("ObjectKey{object=").append(object).append('}').toString();
  }
}
