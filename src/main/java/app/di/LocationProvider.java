/*
 * Zero-argument factory, held in the static INSTANCE, that creates a new NameRepository bound to
 * the Application obtained from ServiceLocator each time invoke runs.
 */
package app.di;

import android.app.Application;
import app.naming.NameRepository;

public final class LocationProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LocationProvider INSTANCE = new LocationProvider();

    public LocationProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new NameRepository(context);
    }
}
