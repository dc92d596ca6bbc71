package app.di;

import app.util.holder.Router;
import app.util.holder.ValueHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RouterHostProvider extends Lambda implements Function0<ValueHolder<Router>> {
    public static final RouterHostProvider INSTANCE = new RouterHostProvider();

    public RouterHostProvider() {
        super(0);
    }

    @Override
    public ValueHolder<Router> invoke() {
        // Each invoke creates a fresh Router, so holders from separate calls never share one. The
        // second holder argument is null.
        Router customRouter = new Router();
        return new ValueHolder<Router>(customRouter, null);
    }
}
