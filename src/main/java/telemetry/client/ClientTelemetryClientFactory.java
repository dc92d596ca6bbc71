package telemetry.client;

import android.content.Context;
import android.os.Looper;

/**
 * Makes a new ClientTelemetryGmsClient for each connection. The options are cast to the API's type
 * but not used.
 */
public final class ClientTelemetryClientFactory extends ja.a_2.a_3 {
    @Override
    public final ja.a_2.f_2 b(Context context, Looper looper, la.e_2 clientSettings, Object options, ka.d_2 connectionCallbacks, ka.h_2 connectionFailedListener) {
        ja.a_2.d_2.c_2 clientOptions = (ja.a_2.d_2.c_2) options;
        return new ClientTelemetryGmsClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
