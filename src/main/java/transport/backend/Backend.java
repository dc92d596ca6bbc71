package transport.backend;

import com.google.android.datatransport.runtime.backends.BackendResponse;

/**
 * Returned by both factory interfaces; send takes a whole BackendRequest rather than single
 * events.
 */
public interface Backend {

    /**
     * Sends the request's events to the backend
     *
     * @param request the request holding the events and extras
     * @return the backend's response
     */
    BackendResponse send(BackendRequest request);

    /**
     * Decorates the event with backend specific information
     *
     * @param event the event to decorate
     * @return the decorated event
     */
    com.google.android.datatransport.runtime.EventInternal decorate(com.google.android.datatransport.runtime.EventInternal event);
}
