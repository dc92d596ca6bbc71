/*
 * Builds a Backend from a CreationContext instead of a bare String.
 */
package transport.backend;

public interface BackendFactoryWithContext {

    Backend create(CreationContext creationContext);
}
