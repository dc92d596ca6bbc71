/*
 * Builds a PushTokenManager from the media store, the IdentityApi in sessionManagerProvider, the
 * brochure cache, the PushTokenPrefs in sessionProvider and the value in identityProvider, in that
 * constructor order. Resolving the lazy holders builds their objects on first access and reuses
 * them afterward.
 */
package app.di;

import app.push.PushTokenManager;
import app.push.PushTokenPrefs;
import app.identity.IdentityApi;
import auth.AuthRepository;

public final class NotificationProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NotificationProvider2 INSTANCE = new NotificationProvider2();

    public NotificationProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new PushTokenManager(instance.getMediaStore(),
                (IdentityApi) ServiceLocator.sessionManagerProvider.getValue(),
                instance.getBrochureCache(),
                (PushTokenPrefs) ServiceLocator.sessionProvider.getValue(),
                ServiceLocator.identityProvider.getValue());
    }
}
