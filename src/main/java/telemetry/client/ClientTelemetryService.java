package telemetry.client;

import android.os.IInterface;

import la.r_2;

/**
 * Binder interface for one telemetry call. In-process it is the local object; across processes it
 * is ClientTelemetryProxy.
 */
public interface ClientTelemetryService extends IInterface {
    void sendRequest(r_2 telemetryRequest);
}
