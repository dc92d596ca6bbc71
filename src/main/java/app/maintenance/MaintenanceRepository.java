/*
 * Holds a DatabaseRef given at construction and exposes it as a public final field for maintenance
 * lookups.
 */
package app.maintenance;

import app.data.db.DatabaseRef;

public final class MaintenanceRepository {
    public final DatabaseRef firebaseDb;

    public MaintenanceRepository(DatabaseRef firebaseDb) {
        tf.b_2.h(firebaseDb, "firebaseDb");
        this.firebaseDb = firebaseDb;
    }
}
