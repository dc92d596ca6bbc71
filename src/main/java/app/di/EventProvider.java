package app.di;

import android.app.Application;
import app.rateus.RateUsPrefs;

/**
 * Creates RateUsPrefs on the Application context, returning a new instance each time a() is
 * called.
 */
public final class EventProvider extends vk.i_2 implements uk.a_2 {
    public static final EventProvider INSTANCE = new EventProvider();

    public EventProvider() {
        super(0);
    }

    @Override
    public Object a() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new RateUsPrefs(context);
    }
}
