package app.di;

import app.brochure.render.BrochureTagRepository;

/**
 * Builds BrochureTagRepository from the network monitor and request interceptor held by
 * ServiceLocator.
 */
public final class AccountProvider2 extends vk.i_2 implements uk.a_2 {
    public static final AccountProvider2 INSTANCE = new AccountProvider2();

    public AccountProvider2() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new BrochureTagRepository(instance.getNetworkMonitor(), instance.getRequestInterceptor());
    }
}
