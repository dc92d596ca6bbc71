/*
 * Builds a NewsMessageRepository from the application, database and request interceptor, all taken
 * from locator getters; each invoke call creates a new repository.
 */
package app.di;

import app.newsmessage.NewsMessageRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LocalDataSourceProvider extends Lambda implements Function0 {
    public static final LocalDataSourceProvider instance = new LocalDataSourceProvider();

    public LocalDataSourceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return new NewsMessageRepository(serviceLocator.getApplication(), serviceLocator.getDatabase(), serviceLocator.getRequestInterceptor());
    }
}
