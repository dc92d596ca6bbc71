package app.di;

import android.app.Application;
import names.NameRepository;

/**
 * Creates a new NameRepository on the Application context on each call to a().
 */
public final class LocationProvider extends vk.i_2 implements uk.a_2 {
    public static final LocationProvider INSTANCE = new LocationProvider();

    public LocationProvider() {
        super(0);
    }

    @Override
    public Object a() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new NameRepository(context);
    }
}
