/*
 * Wraps a MaintenanceRepository passed in at construction and exposes it as a public final field.
 */
package app.maintenance;

public final class MaintenanceStore {
    public final MaintenanceRepository repository;

    public MaintenanceStore(MaintenanceRepository repository) {
        tf.b_2.h(repository, "repository");
        this.repository = repository;
    }
}
