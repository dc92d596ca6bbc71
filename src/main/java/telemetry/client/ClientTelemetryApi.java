package telemetry.client;

import android.content.Context;

import api.internal.j_2;

import la.r_2;
import la.s_2;

import ob.i_2;

public final class ClientTelemetryApi extends ja.c_2<ja.a_2.d_2.c_2> implements s_2 {

    /**
     * Built once in the static block. ClientTelemetryClientFactory creates the service connection
     * for every client of this API.
     */
    public static final ja.a_2<ja.a_2.d_2.c_2> API;

    static {
        ja.a_2.g_2 clientKey = new ja.a_2.g_2<>();
        ClientTelemetryClientFactory factory = new ClientTelemetryClientFactory();
        API = new ja.a_2<>("ClientTelemetry.API", factory, clientKey);
    }

    /**
     * Builds one call that carries request and submits it, returning its task.
     */
    public final i_2<Void> c(final r_2 request) {
        j_2.a_2 builder = j_2.a();
        builder.c = new ia.d_2[]{wa.d_2.a};
        builder.b = false;
        builder.a = new cg.c_2(request);
        return b(2, builder.a());
    }

    public ClientTelemetryApi(Context context) {
        super(context, API, ja.a_2.d_2.a, ja.c_2.a_2.b);
    }
}
