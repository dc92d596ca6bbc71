/*
 * Exposes the saved position of the speech input view as LiveData. At construction, it turns the
 * settings preference's flow into LiveData with LiveDataReactiveStreams. The settings come from
 * ServiceLocator.getCartStore.
 */
package app.shoppinglist2;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.sydara.sydara.v2.settings.SavedViewPosition;

import app.di.ServiceLocator;

import app.settings2.SettingsStore;

public final class SpeechPositionViewModel extends BaseViewModel {
    public final SettingsStore settings;
    public final LiveData<SavedViewPosition> viewPosition;

    public SpeechPositionViewModel(Application application) {
        super(application);
        tf.b_2.h(application, "app");
        this.settings = ServiceLocator.INSTANCE.getCartStore();
        SettingsStore.Preference2<SavedViewPosition> preference2 = this.settings.speechInputViewPositionPref;
        // A null preference aborts construction: that branch ends in throw null, which raises a
        // NullPointerException.
        if (preference2 != null) {
            // fromPublisher subscribes only while the LiveData has active observers, and it
            // resubscribes when observers return.
            this.viewPosition = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(preference2.getFlow());
        } else {
            tf.b_2.p("speechInputViewPosition");
            throw null;
        }
    }
}
