package app.coroutine;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import io.reactivex.internal.operators.flowable.FlowableUnsubscribeOn;

/**
 * Builds a flowable that reruns work whenever the observed tables signal, with subscription and
 * observation both on one database executor.
 */
public class AsyncLoader {
    public static final Object MARKER = new Object();

    /**
     * Creates a flowable that observes the given tables and maps each signal to the
     * callable's result, subscribed and observed on the database's executor.
     *
     * @param inTransaction - use the transaction executor instead of the query executor.
     * @param tableNames    - observed tables.
     * @param callable      - the target task.
     * @param <T>           - return type.
     * @return flowable.
     */
    public static <T> io.reactivex.Flowable<T> createLoader(RoomDatabase database, boolean inTransaction,
                                             String[] tableNames, Callable<T> callable) {
        // inTransaction picks database.c, otherwise database.b. The chosen executor backs the
        // single scheduler used for both subscribeOn and observeOn below.
        final Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        io.reactivex.Scheduler defaultScheduler = io.reactivex.schedulers.Schedulers.single();
        io.reactivex.internal.schedulers.ExecutorScheduler executorScheduler = new io.reactivex.internal.schedulers.ExecutorScheduler(executor, false);
        final io.reactivex.Maybe maybe = new io.reactivex.internal.operators.maybe.MaybeFromCallable<>(callable);
        io.reactivex.BackpressureStrategy strategy = io.reactivex.BackpressureStrategy.LATEST;
        int bufferSize = io.reactivex.Flowable.bufferSize();
        // Table signals are buffered with the LATEST strategy.
        io.reactivex.Flowable flowable = RxRoom.createFlowable(database, tableNames).subscribeOn(executorScheduler);
        Objects.requireNonNull(flowable);
        io.reactivex.Flowable observed = new FlowableUnsubscribeOn<>(flowable, executorScheduler).observeOn(executorScheduler);
        // Every table signal is replaced by the callable's result.
        io.reactivex.functions.Function mapper = new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object ignored) {
                return maybe;
            }
        };
        Objects.requireNonNull(observed);
        // Integer.MAX_VALUE is passed here and to the constructor below; the two values must stay
        // equal.
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        return new io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe<>(observed, mapper, false, Integer.MAX_VALUE);
    }
}
