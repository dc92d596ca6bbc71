package app.di;

import java.util.Iterator;

import kk.l_2;

import app.update.InitOnce;

import app.util.i_2;

public final class ObserverCleanup extends i_2 implements uk.a_2 {
    public final StartupState state;

    public ObserverCleanup(StartupState startupState) {
        super(0);
        this.state = startupState;
    }

    /**
     * Starts every observer in list order, after DeepLinkHandler has called configure() on each.
     */
    @Override
    public Object a() {
        Iterator<InitOnce> it = this.state.observers.iterator();
        while (it.hasNext()) {
            it.next().start();
        }
        return l_2.a;
    }
}
