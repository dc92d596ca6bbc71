/*
 * Observes a TrackedLiveData for the given lifecycle owner, handing values to a
 * MainActivityObserver built from the activity and a kind number.
 */
package app.main;

import com.sydara.sydara.v2.ui.main.MainActivity;

import app.shoppinglist2.TrackedLiveData;

public final class ObserverHelper {
    public static void observe(MainActivity activity, int kind, TrackedLiveData liveData, MainActivity lifecycleOwner) {
        liveData.observe(lifecycleOwner, new MainActivityObserver(activity, kind));
    }
}
