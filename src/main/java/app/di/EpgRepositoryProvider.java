/*
 * Creates an AddressRepository from the database, request interceptor and media store, all read
 * through locator getters, so this provider forces no Lazy field itself.
 */
package app.di;

import app.address.data.AddressRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EpgRepositoryProvider extends Lambda implements Function0 {
    public static final EpgRepositoryProvider instance = new EpgRepositoryProvider();

    public EpgRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return new AddressRepository(serviceLocator.getDatabase(), serviceLocator.getRequestInterceptor(), serviceLocator.getMediaStore());
    }
}
