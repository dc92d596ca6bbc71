/*
 * View model holding signOutEvent, which AccountClickListener sets to null. AccountInfoFragment
 * reads this model from the activity's store.
 */
package account;

import android.app.Application;

import app.shoppinglist2.BaseViewModel;
import app.shoppinglist2.TrackedLiveData;

public final class EventViewModel extends BaseViewModel {
    public final TrackedLiveData<kotlin.Unit> signOutEvent = new TrackedLiveData<>();

    public EventViewModel(Application application) {
        super(application);
    }
}
