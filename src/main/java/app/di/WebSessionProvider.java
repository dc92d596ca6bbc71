/*
 * Gathers the dependencies of an AuthRepository into locals, then passes them in constructor
 * order: auth prefs, the settings-store Lazy, settings, media store, cookie manager and image
 * loader.
 */
package app.di;

import android.webkit.CookieManager;

import kotlin.Lazy;
import kotlin.Lazy;

import app.prefs.AppPreferences;
import app.update.AndroidConfig;
import auth.AuthPrefs;
import auth.AuthRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WebSessionProvider extends Lambda implements Function0 {
    public static final WebSessionProvider instance = new WebSessionProvider();

    public WebSessionProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // authPrefsProvider is forced first, so any initializer it triggers runs before settings
        // and the media store are read.
        AuthPrefs authPrefs = (AuthPrefs) ServiceLocator.authPrefsProvider.getValue();
        // This stays a Lazy and is not forced here, so the settings store initializes only when
        // getValue is called on it.
        Lazy lazy = ServiceLocator.settingsStoreProvider;
        AndroidConfig settings = serviceLocator.getSettings();
        AppPreferences mediaStore = serviceLocator.getMediaStore();
        CookieManager cookieManager = (CookieManager) ServiceLocator.imageLoaderProvider.getValue();
        return new AuthRepository(authPrefs, lazy, settings, mediaStore, cookieManager, serviceLocator.getImageLoader());
    }
}
