/*
 * Creates an AppRemoteConfig around the ServiceLocator's Moshi instance, used for JSON handling,
 * and returns a fresh object on each invoke.
 */
package app.di;

import app.config.AppRemoteConfig;

public final class PaymentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PaymentProvider INSTANCE = new PaymentProvider();

    public PaymentProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AppRemoteConfig(ServiceLocator.INSTANCE.getMoshi());
    }
}
