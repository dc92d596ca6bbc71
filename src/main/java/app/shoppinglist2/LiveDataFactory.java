/*
 * Lazy initializer behind createStateLiveData. On invoke it creates a MutableLiveData from the
 * given factory and subscribes the source to it through a LiveDataSupplier registered with the
 * owner's disposables. It then returns the live data. The subscription therefore starts when the
 * lazy value is first read and is disposed with the owner's disposables.
 */
package app.shoppinglist2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {
    public final Function0<? extends androidx.lifecycle.MutableLiveData> liveDataFactory;
    public final BaseViewModel owner;
    public final io.reactivex.Flowable<Object> source;
    public final Object token;

    public LiveDataFactory(Function0<? extends androidx.lifecycle.MutableLiveData> liveDataFactory, BaseViewModel owner, io.reactivex.Flowable<Object> source, Object token) {
        super(0);
        this.liveDataFactory = liveDataFactory;
        this.owner = owner;
        this.source = source;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.MutableLiveData liveData = this.liveDataFactory.invoke();
        this.owner.addDisposable(new LiveDataSupplier(this.source, liveData, this.token));
        return liveData;
    }
}
