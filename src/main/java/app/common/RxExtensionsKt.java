/*
 * Helpers for building RxJava streams. They create a Flowable from an action with a default
 * backpressure strategy, pass an error to an emitter, and report a Completable's outcome as a
 * Boolean on a TrackedLiveData. createFlowable, toFlowable and fromCallable$default add no logic
 * of their own; each routes to createFlowable$default with its arguments unchanged.
 */
package app.common;

import app.shoppinglist2.TrackedLiveData;
import app.tasks.ActionAdapter;

public final class RxExtensionsKt {
    public static io.reactivex.Flowable createFlowable$default(io.reactivex.BackpressureStrategy backpressureStrategy, kotlin.jvm.functions.Function1 action, int i) {
        // Bit 1 of the mask replaces the passed strategy with LATEST. With i = 1 the caller gets
        // LATEST whatever the first argument is; with i = 0 the given strategy is used and must
        // not be null.
        if ((i & 1) != 0) {
            backpressureStrategy = io.reactivex.BackpressureStrategy.LATEST;
        }
        tf.b_2.h(backpressureStrategy, "strategy");
        // The action is wrapped in an ActionAdapter that serves as the FlowableCreate source.
        // FlowableCreate subscribes that source once per subscriber, under the chosen strategy.
        ActionAdapter actionAdapter = new ActionAdapter(action, 3);
        int i2 = io.reactivex.Flowable.bufferSize();
        return new io.reactivex.internal.operators.flowable.FlowableCreate<>(actionAdapter, backpressureStrategy);
    }

    /**
     * Passes the error straight to the emitter's onError, which ends that emitter's stream.
     */
    public static final <T> void emitError(io.reactivex.FlowableEmitter<T> emitter, Throwable error) {
        tf.b_2.h(emitter, "<this>");
        emitter.onError(error);
    }

    public static final io.reactivex.disposables.Disposable subscribeWithEvent(io.reactivex.Completable completable, TrackedLiveData<Boolean> trackedLiveData) {
        tf.b_2.h(trackedLiveData, "event");
        // Posts false when the completable fails.
        final class ErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object error) {
                tf.b_2.h((Throwable) error, "error");
                // postValue lets this run on whatever thread the completable signals on.
                trackedLiveData.postValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }

            public ErrorHandler(TrackedLiveData<Boolean> liveData, io.reactivex.Completable source) {
                super(1);
            }
        }
        // Posts true when the completable completes.
        final class CompleteHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                trackedLiveData.postValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }

            public CompleteHandler() {
                super(0);
            }
        }
        // Both handlers post to the same trackedLiveData captured from this method. The returned
        // Disposable is whatever fk.a_2.d yields.
        return fk.a_2.d(completable, new ErrorHandler(trackedLiveData, completable), new CompleteHandler());
    }

    /** createFlowable$default under the name that the Java callers use (SearchViewModel, BrochureViewModel). */
    public static io.reactivex.Flowable createFlowable(io.reactivex.BackpressureStrategy backpressureStrategy, kotlin.jvm.functions.Function1 action, int i) {
        return createFlowable$default(backpressureStrategy, action, i);
    }

    /** createFlowable$default under the name some view models call it by. */
    public static io.reactivex.Flowable toFlowable(io.reactivex.BackpressureStrategy backpressureStrategy, kotlin.jvm.functions.Function1 action, int i) {
        return createFlowable$default(backpressureStrategy, action, i);
    }

    /** createFlowable$default under the name FlipToolClickListener calls (a free selection's product info). */
    public static io.reactivex.Flowable fromCallable$default(io.reactivex.BackpressureStrategy backpressureStrategy, kotlin.jvm.functions.Function1 action, int i) {
        return createFlowable$default(backpressureStrategy, action, i);
    }
}
