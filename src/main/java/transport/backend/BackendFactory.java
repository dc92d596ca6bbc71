/*
 * Builds a Backend from a single String argument.
 */
package transport.backend;

public interface BackendFactory {

    Backend create(String str);
}
