package app.di;

import app.push.PushTokenManager;
import app.push.PushTokenPrefs;
import app.api.PushTokenApi;
import auth.AuthRepository;

/**
 * Builds PushTokenManager. The API comes from sessionManagerProvider and the prefs from
 * sessionProvider. Each getValue() runs while the argument list is evaluated, left to right.
 */
public final class NotificationProvider2 extends vk.i_2 implements uk.a_2 {
    public static final NotificationProvider2 INSTANCE = new NotificationProvider2();

    public NotificationProvider2() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new PushTokenManager(instance.getMediaStore(),
                (PushTokenApi) ((kk.h_2) ServiceLocator.sessionManagerProvider).getValue(),
                instance.getBrochureCache(),
                (PushTokenPrefs) ((kk.h_2) ServiceLocator.sessionProvider).getValue(),
                (AuthRepository) ((kk.h_2) ServiceLocator.identityProvider).getValue());
    }
}
