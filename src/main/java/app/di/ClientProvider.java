package app.di;

import app.brochure.loader.BrochureRepository;

/**
 * Builds BrochureRepository with only the request interceptor from ServiceLocator; nothing else is
 * injected.
 */
public final class ClientProvider extends vk.i_2 implements uk.a_2 {
    public static final ClientProvider INSTANCE = new ClientProvider();

    public ClientProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return new BrochureRepository(ServiceLocator.INSTANCE.getRequestInterceptor());
    }
}
