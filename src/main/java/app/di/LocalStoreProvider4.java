/*
 * Zero-argument factory, held in the static INSTANCE, that creates a new PricingRepository bound
 * to the Application obtained from ServiceLocator each time invoke runs.
 */
package app.di;

import android.app.Application;
import pricing.PricingRepository;

public final class LocalStoreProvider4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LocalStoreProvider4 INSTANCE = new LocalStoreProvider4();

    public LocalStoreProvider4() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new PricingRepository(context);
    }
}
