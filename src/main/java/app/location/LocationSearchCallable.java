/*
 * Holds one query until call runs, then hands it to the repository's search, so the caller decides
 * on which thread the lookup happens.
 */
package app.location;

import app.location2.LocationSearchState;

import java.util.concurrent.Callable;

/** Loads the predefined locations and the suggestions for one query (MainViewModel.searchLocations). */
public final class LocationSearchCallable implements Callable<LocationSearchState> {
    public final LocationRepository repository;
    public final String query;

    public LocationSearchCallable(LocationRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public LocationSearchState call() throws Exception {
        // search builds a BackgroundTask and calls it on this thread; its exceptions pass straight
        // out of call.
        return this.repository.search(this.query);
    }
}
