package app.di;

import android.app.Application;
import pricing.PricingRepository;

/**
 * Creates a new PricingRepository on the Application context each time a() is called.
 */
public final class LocalStoreProvider4 extends vk.i_2 implements uk.a_2 {
    public static final LocalStoreProvider4 INSTANCE = new LocalStoreProvider4();

    public LocalStoreProvider4() {
        super(0);
    }

    @Override
    public Object a() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new PricingRepository(context);
    }
}
