/*
 * Single-method callback that receives the ConnectionResult of a failed connection.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

public interface OnConnectionFailedListener {
    void onConnectionFailed(@RecentlyNonNull com.google.android.gms.common.ConnectionResult connectionResult);
}
