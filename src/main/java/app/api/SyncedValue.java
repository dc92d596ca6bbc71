package app.api;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * A stored value that also has a source on the server: {@link #refresh} loads it from there and
 * saves what comes back, so the stream and the local copy follow the server.
 */
public abstract class SyncedValue<T> extends RefreshableValue<T> {

    protected SyncedValue(T initialValue) {
        super(initialValue);
    }

    /** Loads the value from the server; nothing runs until the Single is subscribed to. */
    public abstract Single<T> load();

    /** Held while a refresh loads and saves: of two refreshes at once (two uploads' reloads), the later load saves last. */
    private final Object refreshing = new Object();

    /** Loads the value and saves it; a failed load leaves the stored value as it is. */
    public final Completable refresh() {
        return Completable.fromAction(() -> {
            synchronized (refreshing) {
                save(load().blockingGet());
            }
        });
    }
}
