/*
 * Immutable holder tying a zai instance and an int id to a GoogleApi; the references are stored as
 * passed, with no checks.
 */
package api.internal;

public final class ServiceHolder {
    public final com.google.android.gms.common.api.internal.zai service;
    public final int id;
    public final com.google.android.gms.common.api.GoogleApi<?> api;

    public ServiceHolder(com.google.android.gms.common.api.internal.zai service, int id, com.google.android.gms.common.api.GoogleApi<?> api) {
        this.service = service;
        this.id = id;
        this.api = api;
    }
}
