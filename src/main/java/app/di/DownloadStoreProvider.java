/*
 * Builds an OffersPagingSource from the application, database and request interceptor; it touches
 * no Lazy field, and each invoke returns a new instance.
 */
package app.di;

import app.company.offers.OffersPagingSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DownloadStoreProvider extends Lambda implements Function0 {
    public static final DownloadStoreProvider instance = new DownloadStoreProvider();

    public DownloadStoreProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Argument order must follow the OffersPagingSource constructor.
        return new OffersPagingSource(serviceLocator.getApplication(), serviceLocator.getDatabase(), serviceLocator.getRequestInterceptor());
    }
}
