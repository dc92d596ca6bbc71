package api.internal;

/**
 * Holds a service, an id and an api, all final and set once.
 */
public final class ServiceHolder {
    public final com.google.android.gms.common.api.internal.g_2 service;
    public final int id;
    public final ja.c_2<?> api;

    public ServiceHolder(com.google.android.gms.common.api.internal.g_2 service, int id, ja.c_2<?> api) {
        this.service = service;
        this.id = id;
        this.api = api;
    }
}
