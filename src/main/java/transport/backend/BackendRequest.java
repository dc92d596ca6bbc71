package transport.backend;

/**
 * Events to send to a backend, with optional extra bytes.
 */
public abstract class BackendRequest {

    public abstract Iterable<com.google.android.datatransport.runtime.EventInternal> getEvents();

    /**
     * Extras may be null; the Arrays calls in AutoBackendRequest accept null.
     */
    public abstract byte[] getExtras();
}
