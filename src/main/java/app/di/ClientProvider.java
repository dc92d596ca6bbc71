/*
 * Creates a BrochureRepository around the ServiceLocator's request interceptor, returning a new
 * repository each time the shared INSTANCE is invoked.
 */
package app.di;

import app.brochure.loader.BrochureRepository;

public final class ClientProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ClientProvider INSTANCE = new ClientProvider();

    public ClientProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new BrochureRepository(ServiceLocator.INSTANCE.getRequestInterceptor());
    }
}
