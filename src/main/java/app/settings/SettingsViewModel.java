/*
 * Exposes the start-page preference as LiveData by wrapping the settings store's Flowable state
 * stream. The store comes from the service locator. The choice dialog also reads and writes the
 * store's preferences directly through this model.
 */
package app.settings;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import app.di.ServiceLocator;
import app.settings2.SettingsStore;
import app.shoppinglist2.BaseViewModel;

import com.sydara.sydara.v2.ui.settings.StartPageChoice;

import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends BaseViewModel {
    public final LiveData<StartPageChoice> startPage;

    public final SettingsStore settings = ServiceLocator.INSTANCE.getCartStore();

    public SettingsViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Flowable startPageStream = settings.getStartPagePref().state;
        // The publisher is subscribed only while the LiveData has active observers.
        startPage = LiveDataReactiveStreams.fromPublisher(startPageStream);
    }
}
