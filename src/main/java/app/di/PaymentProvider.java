package app.di;

import app.config.AppRemoteConfig;

/**
 * Builds AppRemoteConfig with the Moshi instance from ServiceLocator.
 */
public final class PaymentProvider extends vk.i_2 implements uk.a_2 {
    public static final PaymentProvider INSTANCE = new PaymentProvider();

    public PaymentProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return new AppRemoteConfig(ServiceLocator.INSTANCE.getMoshi());
    }
}
