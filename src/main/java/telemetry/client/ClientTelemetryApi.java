/*
 * Registers a Google Play services API for sending telemetry records to the client telemetry
 * service. The static API descriptor pairs its name with ClientTelemetryClientFactory, which
 * builds the connection client. log wraps each TelemetryData in a task call that runs against that
 * client and is submitted as a best-effort write.
 */
package telemetry.client;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;

import com.google.android.gms.tasks.Task;

public final class ClientTelemetryApi extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.internal.TelemetryLoggingOptions> implements TelemetryLoggingClient {

    /**
     * Shared descriptor that the constructor passes to GoogleApi, tying this API to its client
     * factory and key.
     */
    public static final com.google.android.gms.common.api.Api<com.google.android.gms.common.internal.TelemetryLoggingOptions> API;

    static {
        com.google.android.gms.common.api.Api.ClientKey clientKey = new com.google.android.gms.common.api.Api.ClientKey<>();
        ClientTelemetryClientFactory factory = new ClientTelemetryClientFactory();
        API = new com.google.android.gms.common.api.Api<>("ClientTelemetry.API", factory, clientKey);
    }

    public final Task<Void> log(final TelemetryData request) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(new com.google.android.gms.common.Feature[]{com.google.android.gms.internal.base.zad.zaa});
        // Missing required features are not resolved automatically before this call runs.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new com.google.android.gms.common.internal.service.zam(request));
        return doBestEffortWrite(builder.build());
    }

    public ClientTelemetryApi(Context context) {
        super(context, API, com.google.android.gms.common.internal.TelemetryLoggingOptions.zaa, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
