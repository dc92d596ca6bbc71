/*
 * Produces an HTTP client by calling ServiceLocator.createHttpClient with the flags true, then
 * false, the reverse of ReleaseNetworkProvider. The result is typed only as Object.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DebugNetworkProvider extends Lambda<Object> implements Function0<Object> {
    public static final DebugNetworkProvider INSTANCE = new DebugNetworkProvider();

    public DebugNetworkProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ServiceLocator.createHttpClient(
                    ServiceLocator.INSTANCE,
                    true,
                    false);
    }
}
