/*
 * Calls start on each InitOnce in the shared StartupState list, one after another. DeepLinkHandler
 * hands it to BackgroundExecutor after it has configured the same observers.
 */
package app.di;

import java.util.Iterator;

import kotlin.Unit;

import app.update.InitOnce;

import kotlin.jvm.internal.Lambda;

public final class ObserverCleanup extends Lambda implements kotlin.jvm.functions.Function0 {
    public final StartupState state;

    public ObserverCleanup(StartupState startupState) {
        super(0);
        this.state = startupState;
    }

    @Override
    public Object invoke() {
        Iterator<InitOnce> it = this.state.observers.iterator();
        while (it.hasNext()) {
            it.next().start();
        }
        return Unit.INSTANCE;
    }
}
