/*
 * Zero-argument factory, reached through the shared INSTANCE, that builds a new
 * BrochureTagRepository from the ServiceLocator's network monitor and request interceptor on each
 * invoke.
 */
package app.di;

import app.brochure.render.BrochureTagRepository;

public final class AccountProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AccountProvider2 INSTANCE = new AccountProvider2();

    public AccountProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new BrochureTagRepository(instance.getNetworkMonitor(), instance.getRequestInterceptor());
    }
}
