package app.common;

import app.shoppinglist2.TrackedLiveData;
import app.tasks.ActionAdapter;

public final class RxExtensionsKt {
    /**
     * Bit 1 of i selects LATEST as the backpressure strategy.
     */
    public static jj.g_2 createFlowable$default(jj.a_2 backpressureStrategy, uk.l_2 action, int i) {
        if ((i & 1) != 0) {
            backpressureStrategy = jj.a_2.LATEST;
        } else {
            backpressureStrategy = null;
        }
        tf.b_2.h(backpressureStrategy, "strategy");
        ActionAdapter actionAdapter = new ActionAdapter(action, 3);
        int i2 = jj.g_2.n;
        return new tj.e_2<>(actionAdapter, backpressureStrategy);
    }

    public static final <T> void emitError(jj.h_2<T> emitter, Throwable error) {
        tf.b_2.h(emitter, "<this>");
        emitter.a(error);
    }

    /**
     * Subscribes to completable and reports its outcome to the tracked event as a Boolean.
     */
    public static final lj.c_2 subscribeWithEvent(jj.b_2 completable, TrackedLiveData<Boolean> trackedLiveData) {
        tf.b_2.h(trackedLiveData, "event");
        // Posts false when the completable fails.
        final class ErrorHandler extends vk.i_2 implements uk.l_2 {
            @Override
            public Object g(Object error) {
                tf.b_2.h((Throwable) error, "error");
                trackedLiveData.j(Boolean.FALSE);
                return kk.l_2.a;
            }

            public ErrorHandler(TrackedLiveData<Boolean> liveData, jj.b_2 source) {
                super(1);
            }
        }
        // Posts true when the completable completes.
        final class CompleteHandler extends vk.i_2 implements uk.a_2 {
            @Override
            public Object a() {
                trackedLiveData.j(Boolean.TRUE);
                return kk.l_2.a;
            }

            public CompleteHandler() {
                super(0);
            }
        }
        // The error handler is passed before the completion handler.
        return fk.a_2.d(completable, new ErrorHandler(trackedLiveData, completable), new CompleteHandler());
    }
}
