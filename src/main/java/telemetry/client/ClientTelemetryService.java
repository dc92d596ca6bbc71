/*
 * Binder interface through which one TelemetryData record is sent to the telemetry service.
 */
package telemetry.client;

import android.os.IInterface;

import com.google.android.gms.common.internal.TelemetryData;

public interface ClientTelemetryService extends IInterface {
    void sendRequest(TelemetryData telemetryRequest);
}
