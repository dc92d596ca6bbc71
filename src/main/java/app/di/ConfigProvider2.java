/*
 * Creates an OnboardingFlow from the ServiceLocator's media store, locale helper and brochure
 * service, passed in that order, returning a new flow each time INSTANCE is invoked.
 */
package app.di;

import onboarding.OnboardingFlow;

public final class ConfigProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ConfigProvider2 INSTANCE = new ConfigProvider2();

    public ConfigProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new OnboardingFlow(instance.getMediaStore(), instance.getLocaleHelper(), instance.getBrochureService());
    }
}
