package telemetry.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Connects to the telemetry service using the start action from z() and the descriptor from y().
 */
public final class ClientTelemetryGmsClient extends la.h_2 {

    @Override
    public final int f() {
        return 203390000;
    }

    @Override
    public final IInterface s(IBinder iBinder) {
        // No binder means no service, so the caller gets null.
        if (iBinder == null) {
            return null;
        }
        // A binder in this process gives the local implementation directly. Otherwise calls go
        // through ClientTelemetryProxy over IPC.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof ClientTelemetryService) {
            return (ClientTelemetryService) queryLocalInterface;
        }
        return new ClientTelemetryProxy(iBinder);
    }

    @Override
    public final ia.d_2[] u() {
        return wa.d_2.b;
    }

    @Override
    public final String y() {
        // Must match the descriptor in ClientTelemetryProxy and in queryLocalInterface above.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String z() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    public ClientTelemetryGmsClient(Context context, Looper looper, la.e_2 clientSettings, ka.d_2 connectionCallbacks, ka.h_2 onConnectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
