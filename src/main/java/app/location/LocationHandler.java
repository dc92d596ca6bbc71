/*
 * Pairs a LocationRepository with one AvailableLocation to save, returning a Completable instead
 * of saving at once.
 */
package app.location;

import app.friends.DeferredTask;

import com.sydara.sydara.v2.user.location.AvailableLocation;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

/** Saves a chosen location through its repository, off the main thread (DeferredTask kind 13). */
public final class LocationHandler {
    public final LocationRepository repository;

    public LocationHandler(LocationRepository repository) {
        this.repository = repository;
    }

    public final Completable save(AvailableLocation location) {
        // Nothing runs until subscription; each subscriber runs the task again on an io thread,
        // and anything it throws reaches the subscriber as onError.
        return new CompletableFromAction(new DeferredTask(this, location)).subscribeOn(Schedulers.io());
    }
}
