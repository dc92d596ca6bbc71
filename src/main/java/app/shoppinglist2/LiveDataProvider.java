/*
 * Singleton Function0 that returns a fresh ObservableState typed as MutableLiveData;
 * createStateLiveData passes it to LiveDataFactory as the live data factory.
 */
package app.shoppinglist2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataProvider extends Lambda<androidx.lifecycle.MutableLiveData<Object>> implements Function0<androidx.lifecycle.MutableLiveData<Object>> {
    public static final LiveDataProvider INSTANCE = new LiveDataProvider();

    public LiveDataProvider() {
        super(0);
    }

    @Override
    public androidx.lifecycle.MutableLiveData<Object> invoke() {
        return new ObservableState<>();
    }
}
