/*
 * Produces an HTTP client through ServiceLocator.createHttpClient with the flags false, then true,
 * the mirror of DebugNetworkProvider. The result is typed only as Object.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReleaseNetworkProvider extends Lambda<Object> implements Function0<Object> {
    public static final ReleaseNetworkProvider INSTANCE = new ReleaseNetworkProvider();

    public ReleaseNetworkProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ServiceLocator.createHttpClient(
                    ServiceLocator.INSTANCE,
                    false,
                    true);
    }
}
