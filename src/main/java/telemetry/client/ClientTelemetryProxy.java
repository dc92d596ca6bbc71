/*
 * Turns ClientTelemetryService calls into binder transactions for a service in another process;
 * createServiceInterface in ClientTelemetryGmsClient hands out this proxy.
 */
package telemetry.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;

public final class ClientTelemetryProxy extends com.google.android.gms.internal.base.zaa implements ClientTelemetryService {

    public ClientTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final void sendRequest(TelemetryData request) {
        try {
            Parcel parcel = Parcel.obtain();
            // The interface token must match the service descriptor, which the receiving side
            // checks before reading the rest.
            parcel.writeInterfaceToken("com.google.android.gms.common.internal.service.IClientTelemetryService");
            int i = 0;
            // A leading 0 or 1 tells the receiver whether a TelemetryData follows, so a null
            // request is sent as just the flag.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            // The finally block returns the parcel to its pool even when transact throws.
            try {
                // One-way transaction without a reply parcel
                asBinder().transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception such as RemoteException without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
