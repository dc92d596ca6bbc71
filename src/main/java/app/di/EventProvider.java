/*
 * Zero-argument factory, held in the static INSTANCE, that creates a new RateUsPrefs bound to the
 * Application obtained from ServiceLocator on each invoke.
 */
package app.di;

import android.app.Application;
import app.rateus.RateUsPrefs;

public final class EventProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EventProvider INSTANCE = new EventProvider();

    public EventProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new RateUsPrefs(context);
    }
}
