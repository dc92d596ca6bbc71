/*
 * Builds a PreferenceRepository from the request interceptor and image loader; it reads no Lazy
 * field directly, and each invoke call returns a fresh instance.
 */
package app.di;

import app.tasks.PreferenceRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ChannelDataSourceProvider extends Lambda implements Function0 {
    public static final ChannelDataSourceProvider instance = new ChannelDataSourceProvider();

    public ChannelDataSourceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return new PreferenceRepository(serviceLocator.getRequestInterceptor(), serviceLocator.getImageLoader());
    }
}
