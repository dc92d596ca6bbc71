package app.di;

import com.github.terrakok.cicerone.Router;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RouterProvider extends Lambda<Router> implements Function0<Router> {
    public static final RouterProvider INSTANCE = new RouterProvider();

    public RouterProvider() {
        super(0);
    }

    @Override
    public Router invoke() {
        // The router of the app's one Cicerone, as ServiceLocator holds it.
        return ServiceLocator.router;
    }
}
