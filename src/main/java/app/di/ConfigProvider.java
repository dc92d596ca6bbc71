/*
 * Creates a TokenAuthInterceptor that receives the identityProvider field itself, so getValue is
 * not called on it here and it stays unforced.
 */
package app.di;

import app.api.TokenAuthInterceptor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ConfigProvider extends Lambda implements Function0 {
    public static final ConfigProvider instance = new ConfigProvider();

    public ConfigProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new TokenAuthInterceptor(ServiceLocator.identityProvider);
    }
}
