/*
 * Holds a batch of transport events with optional extra bytes and gives it value semantics: two
 * requests are equal when their events are equal and their extras have the same contents.
 */
package transport.backend;

import java.util.Arrays;

public final class AutoBackendRequest extends BackendRequest {

    public final Iterable<com.google.android.datatransport.runtime.EventInternal> events;

    public final byte[] extras;

    public AutoBackendRequest(Iterable events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public Iterable<com.google.android.datatransport.runtime.EventInternal> getEvents() {
        return this.events;
    }

    @Override
    public byte[] getExtras() {
        return this.extras;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.d_2.a("BackendRequest{events=");
        builder.append(this.events);
        builder.append(", extras=");
        builder.append(Arrays.toString(this.extras));
        builder.append("}");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendRequest) {
            BackendRequest backendRequest = (BackendRequest) obj;
            if (this.events.equals(backendRequest.getEvents())) {
                boolean sameType = backendRequest instanceof AutoBackendRequest;
                // Reads the field directly when the other object is also this class, and otherwise
                // goes through getExtras. Arrays.equals compares contents and treats two null
                // arrays as equal.
                if (Arrays.equals(this.extras, sameType ? ((AutoBackendRequest) backendRequest).extras : backendRequest.getExtras())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes extras by content, so requests that are equal under equals get
        // the same hash.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

}
