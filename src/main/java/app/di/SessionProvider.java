package app.di;

import android.app.Application;
import category.CategoryNames;

/**
 * Creates CategoryNames on the Application context. A new instance is returned on each call to
 * a().
 */
public final class SessionProvider extends vk.i_2 implements uk.a_2 {
    public static final SessionProvider INSTANCE = new SessionProvider();

    public SessionProvider() {
        super(0);
    }

    @Override
    public Object a() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new CategoryNames(context);
    }
}
