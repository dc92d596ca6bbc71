/*
 * Subscribes a Flowable to a live data when invoked and returns the Disposable, which
 * addDisposable keeps.
 */
package app.shoppinglist2;

import app.brochure.db.SwitchConsumer;
import app.chat2.ActionConsumer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataSupplier extends Lambda implements Function0 {
    public final io.reactivex.Flowable<Object> source;
    public final androidx.lifecycle.MutableLiveData liveData;
    public final Object token;

    public LiveDataSupplier(io.reactivex.Flowable<Object> source, androidx.lifecycle.MutableLiveData liveData, Object token) {
        super(0);
        this.source = source;
        this.liveData = liveData;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        // Items go to SwitchConsumer and errors to ActionConsumer with the token. Completion does
        // nothing, and RequestMax requests an unbounded number of items on subscribe.
        return this.source.subscribe(new SwitchConsumer(this.liveData), new ActionConsumer(this.token, this.liveData), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
    }
}
