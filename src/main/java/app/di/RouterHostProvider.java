/*
 * Creates a Cicerone holder around a new CommandRouter, so every invoke yields a separate holder
 * and a separate router.
 */
package app.di;

import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.Cicerone;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RouterHostProvider extends Lambda<Cicerone<Router>> implements Function0<Cicerone<Router>> {
    public static final RouterHostProvider INSTANCE = new RouterHostProvider();

    public RouterHostProvider() {
        super(0);
    }

    @Override
    public Cicerone<Router> invoke() {
        // CommandRouter must extend Cicerone's Router for this assignment to compile.
        Router customRouter = new CommandRouter();
        return Cicerone.create(customRouter);
    }
}
