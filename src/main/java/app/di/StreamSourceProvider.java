/*
 * Builds a DynamicLinkInteractor from the application, secure store, image cache, user profile and
 * the FirebaseDynamicLinks instance held by mapProvider.
 */
package app.di;

import kotlin.Lazy;

import app.update.DynamicLinkInteractor;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StreamSourceProvider extends Lambda implements Function0 {
    public static final StreamSourceProvider instance = new StreamSourceProvider();

    public StreamSourceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // mapProvider is the only Lazy forced here; its cast throws ClassCastException if the
        // provider holds another type.
        return new DynamicLinkInteractor(serviceLocator.getApplication(), (FirebaseDynamicLinks) ServiceLocator.mapProvider.getValue(), serviceLocator.getSecureStore(), serviceLocator.getImageCache(), serviceLocator.getUserProfile());
    }
}
