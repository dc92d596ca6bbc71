/*
 * Builds a RateUsManager from the Application and the RateUsPrefs in uploadProvider. Because the
 * prefs come from the shared holder, this manager and every other user of uploadProvider work on
 * one prefs object.
 */
package app.di;

import android.app.Application;
import app.rateus.RateUsManager;
import app.rateus.RateUsPrefs;

public final class OfferProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final OfferProvider2 INSTANCE = new OfferProvider2();

    public OfferProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        Application applicationContext = instance.getApplication();
        RateUsPrefs prefs = (RateUsPrefs) ServiceLocator.uploadProvider.getValue();
        return new RateUsManager(applicationContext, prefs);
    }
}
