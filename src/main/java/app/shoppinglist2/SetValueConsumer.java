/*
 * Success callback that writes each emitted value into the live data with setValue, so it must run
 * on the main thread, as SearchTask arranges.
 */
package app.shoppinglist2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetValueConsumer extends Lambda implements Function1 {
    public final androidx.lifecycle.MutableLiveData<Object> liveData;

    public SetValueConsumer(androidx.lifecycle.MutableLiveData<Object> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public Object invoke(Object it) {
        this.liveData.setValue(it);
        return Unit.INSTANCE;
    }
}
