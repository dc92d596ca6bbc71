/*
 * Creates PushTokenPrefs on top of the StorageFactory held in clientProvider.
 */
package app.di;

import app.push.PushTokenPrefs;
import storage.StorageFactory;

public final class ShareProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ShareProvider INSTANCE = new ShareProvider();

    public ShareProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Reads the static field so PushTokenPrefs is initialized before it is constructed.
        Object delegates = PushTokenPrefs.delegates;
        ServiceLocator instance = ServiceLocator.INSTANCE;
        // The storage comes from the shared holder, so every PushTokenPrefs made here gets the
        // same StorageFactory, and that factory is built on first access.
        StorageFactory keyValueStorage = (StorageFactory) ServiceLocator.clientProvider.getValue();
        return new PushTokenPrefs(keyValueStorage);
    }
}
