/*
 * Binds a repository and a location so the save runs later as an Rx Action.
 */
package app.location;

import com.sydara.sydara.v2.user.location.AvailableLocation;

import io.reactivex.functions.Action;

/** Saves the selected location as the user's location (MainViewModel.selectLocation). */
public final class SaveLocationCallable implements Action {
    public final LocationRepository repository;
    public final AvailableLocation location;

    public SaveLocationCallable(LocationRepository repository, AvailableLocation location) {
        this.repository = repository;
        this.location = location;
    }

    @Override
    public void run() {
        // saveLocation throws on a null location, then updates it synchronously, blocking
        // whichever thread runs this Action.
        this.repository.saveLocation(this.location);
    }
}
