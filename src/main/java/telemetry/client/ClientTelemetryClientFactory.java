/*
 * Builds the connection client for the client telemetry API when Play services connects it.
 */
package telemetry.client;

import android.content.Context;
import android.os.Looper;

public final class ClientTelemetryClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    /**
     * Forwards the context, looper, settings and both connection callbacks to a new
     * ClientTelemetryGmsClient. The options are cast to NoOptions, so any other options type
     * throws ClassCastException here.
     */
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options, com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.internal.OnConnectionFailedListener connectionFailedListener) {
        com.google.android.gms.common.api.Api.ApiOptions.NoOptions clientOptions = (com.google.android.gms.common.api.Api.ApiOptions.NoOptions) options;
        return new ClientTelemetryGmsClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
