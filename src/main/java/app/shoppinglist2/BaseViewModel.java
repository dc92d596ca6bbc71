package app.shoppinglist2;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.common.Resource;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import share.ShareOption;
import share.SourceItem;

/**
 * ViewModel convenience base class.
 * Allows to add disposables via addDisposable and clears them onCleared.
 */
public abstract class BaseViewModel extends AndroidViewModel {
    /**
     * Application context
     */
    public final Application app;

    /**
     * Disposed in onCleared; everything added through addDisposable or trackDisposable ends there.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public final ObservableState<Throwable> errorState;

    /**
     * Source of error events.
     */
    public final LiveData<Throwable> errorEvents;

    /**
     * Creates a lazily built live data that is filled with values from the provided observable.
     */
    public static Lazy createStateLiveData(BaseViewModel owner, io.reactivex.Flowable source, Object token, int mask, Object unused) {
        LiveDataProvider provider = LiveDataProvider.INSTANCE;
        // Nothing subscribes until the returned Lazy is first read.
        return ia.b0_2.r(new LiveDataFactory(provider, owner, source, null));
    }

    public BaseViewModel(Application app) {
        super(app);
        this.app = app;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        errorState = new ObservableState<>();
        // This is the same object as errorState, exposed only through the LiveData type.
        errorEvents = errorState;
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    /**
     * Adds provided disposable supplier to disposables.
     */
    public final void addDisposable(Function0<? extends io.reactivex.disposables.Disposable> supplier) {
        // The supplier runs right away, so the subscription starts at this call.
        disposables.add(supplier.invoke());
    }

    /**
     * Adds provided disposable to disposables.
     */
    public final io.reactivex.disposables.Disposable trackDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
        // Returns the same disposable, so the call can wrap an expression.
        return disposable;
    }

    /**
     * Runs the search for each query and posts the results to liveData, or errorValue on failure.
     */
    public final <T> void bindSearch(io.reactivex.processors.BehaviorProcessor<String> query, androidx.lifecycle.MutableLiveData<T> data, T errorValue, Function0<Boolean> isActive,
                                     Function1<? super String, ? extends io.reactivex.Flowable<T>> search) {
        addDisposable(new SearchTask(query, search, isActive, this, data, errorValue));
    }

    /**
     * Gets an URI from one stream and update liveData in accordance with a shareType
     *
     * @param liveData  a liveData to send results
     * @param single    a single to set liveData values from
     * @param shareType a type of sharing
     */
    public final void bindShare(androidx.lifecycle.MutableLiveData<Resource<SourceItem>> liveData, io.reactivex.Single<Uri> single, ShareOption shareType) {
        // Empty is set before subscribing, so a second call made before the value changes does
        // nothing.
        if (liveData.getValue() instanceof Resource.Empty) {
            return;
        }

        // The share link's answer calls this on an IO thread (ShareLinkHandler), where only postValue may be used.
        if (android.os.Looper.getMainLooper().isCurrentThread()) liveData.setValue(new Resource.Empty<>());
        else liveData.postValue(new Resource.Empty<>());

        addDisposable(new ShareTask(single, this, liveData, shareType));
    }

    /**
     * Runs an action that starts a subscription and returns it; the subscription is disposed
     * with the view model. The same as addDisposable, under the name the screens use.
     */
    public final void execute(Function0<?> action) {
        Object subscription = action.invoke();
        if (subscription instanceof io.reactivex.disposables.Disposable) {
            disposables.add((io.reactivex.disposables.Disposable) subscription);
        }
    }

    /**
     * The same as execute, under the other name the screens use.
     */
    public final void launch(Function0<?> action) {
        execute(action);
    }

    /**
     * The same as execute, under the name the main and search screens use.
     */
    public final void launchTask(Function0<?> action) {
        execute(action);
    }

    /**
     * createStateLiveData under the name the Kotlin default-argument form compiles to, which the
     * Java view models call.
     */
    public static Lazy createStateLiveData$default(BaseViewModel owner, io.reactivex.Flowable source, Object token, int mask, Object unused) {
        return createStateLiveData(owner, source, token, mask, unused);
    }
}
