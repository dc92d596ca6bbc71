/*
 * A receiving stub for settings callbacks. Transaction 1 carries a LocationSettingsResult, which
 * completes the listener's task. A status code of zero or below sets a response; a positive code
 * sets an ApiException, made resolvable when the status has a resolution.
 */
package bb;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

/**
 * RPC stub for classes implementing {@link h_2}.
 *
 */
public abstract class k_2
    extends a_2
    implements h_2 {
  public k_2() {
    super("com.google.android.gms.location.internal.ISettingsCallbacks");
  }

  @Override
  public final boolean d(int code, Parcel data, Parcel reply,
      int flags) {
    switch (code) {
      case 1:
        com.google.android.gms.location.LocationSettingsResult result = w_2.a(data, com.google.android.gms.location.LocationSettingsResult.CREATOR);
        // The stub casts itself to r_2 to reach the listener, so it only works when the concrete
        // class is r_2.
        r_2 callback = (r_2) this;
        com.google.android.gms.location.zzbt listener = (com.google.android.gms.location.zzbt) callback.a;
        Objects.requireNonNull(listener);
        Status status = result.getStatus();
        // For example, code 0 sets the response, while a positive code with a resolution sets a
        // ResolvableApiException.
        if (status.getStatusCode() <= 0) {
          com.google.android.gms.tasks.TaskCompletionSource completion = listener.a;
          completion.setResult(new com.google.android.gms.location.LocationSettingsResponse(result));
        } else {
          com.google.android.gms.tasks.TaskCompletionSource completion = listener.a;
          com.google.android.gms.common.api.ApiException error = status.hasResolution() ? new com.google.android.gms.common.api.ResolvableApiException(status) : new com.google.android.gms.common.api.ApiException(status);
          completion.setException(error);
        }
        // Null-out the listener.
        callback.a = null;
        break;
      default:
        return false;
    }
    return true;
  }
}
