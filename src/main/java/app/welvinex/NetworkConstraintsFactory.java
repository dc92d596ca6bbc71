/*
 * Shared zero-argument factory for WorkManager constraints that require a connected network.
 * WelviNexScheduler passes it when creating its requestBuilder field, so sync requests carry these
 * constraints.
 */
package app.welvinex;

import androidx.work.NetworkType;

public final class NetworkConstraintsFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NetworkConstraintsFactory INSTANCE = new NetworkConstraintsFactory();

    public NetworkConstraintsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        androidx.work.Constraints.Builder builder = new androidx.work.Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        return builder.build();
    }
}
