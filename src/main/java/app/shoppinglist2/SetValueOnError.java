/*
 * Error callback that ignores the throwable and sets the live data to the fixed errorValue with
 * setValue, on the main thread. Because an error ends the stream, errorValue stays as the last
 * value.
 */
package app.shoppinglist2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetValueOnError extends Lambda implements Function1 {
    public final androidx.lifecycle.MutableLiveData<Object> liveData;
    public final Object errorValue;

    public SetValueOnError(BaseViewModel viewModel, androidx.lifecycle.MutableLiveData<Object> liveData, Object errorValue) {
        super(1);
        this.liveData = liveData;
        this.errorValue = errorValue;
    }

    @Override
    public Object invoke(Object throwable) {
        this.liveData.setValue(this.errorValue);
        return Unit.INSTANCE;
    }
}
