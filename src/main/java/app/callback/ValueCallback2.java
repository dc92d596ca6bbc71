/*
 * Generic interface with no members, usable only as a type marker.
 */
package app.callback;

public interface ValueCallback2<T> {
}
