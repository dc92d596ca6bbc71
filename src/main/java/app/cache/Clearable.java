/*
 * Single-method contract; CacheBinder's preload type parameter must implement it.
 */
package app.cache;

public interface Clearable {
  void clear();
}
