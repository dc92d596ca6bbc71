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
        // Unwraps moshiProvider's holder. Its value field must hold a Router, or the cast throws.
        return (Router)ServiceLocator.moshiProvider.getValue().value;
    }
}
