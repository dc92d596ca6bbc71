package app.di;

import app.update.RemoteMessageStore;

import app.util.i_2;

public final class LocalStoreProvider extends i_2 implements uk.a_2 {

    public static final LocalStoreProvider INSTANCE = new LocalStoreProvider();

    @Override
    public Object a() {
        // Needs ServiceLocator.application to be set first; getApplication throws while it is
        // null.
        return new RemoteMessageStore(ServiceLocator.INSTANCE.getApplication());
    }

    public LocalStoreProvider() {
        super(0);
    }

}
