/*
 * Builds a FeedbackInfoFactory from the AndroidConfig returned by getSettings, the RateUsPrefs in
 * uploadProvider and the ServiceLocator's image loader. The prefs are the same shared object that
 * OfferProvider2 and DataSourceProvider2 pass on.
 */
package app.di;

import app.rateus.RateUsPrefs;
import app.update.AndroidConfig;
import feedback.FeedbackInfoFactory;

public final class SettingsProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SettingsProvider2 INSTANCE = new SettingsProvider2();

    public SettingsProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        AndroidConfig androidConfig = instance.getSettings();
        RateUsPrefs prefs = (RateUsPrefs) ServiceLocator.uploadProvider.getValue();
        return new FeedbackInfoFactory(androidConfig, prefs, instance.getImageLoader());
    }
}
