/*
 * Zero-argument factory, held in the static INSTANCE, that creates a new CatalogPrefs bound to the
 * Application obtained from ServiceLocator each time invoke runs.
 */
package app.di;

import android.app.Application;
import app.shoppinglist.db.CatalogPrefs;

public final class AnalyticsProvider4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AnalyticsProvider4 INSTANCE = new AnalyticsProvider4();

    public AnalyticsProvider4() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new CatalogPrefs(context);
    }
}
