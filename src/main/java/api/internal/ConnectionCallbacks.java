/*
 * Callback pair for a connection coming up with a Bundle or being suspended with an int reason.
 */
package api.internal;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int reason);
}
