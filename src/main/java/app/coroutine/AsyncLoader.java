package app.coroutine;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.coroutine.r_2;
import app.coroutine.y_2;
import tj.p0_2;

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
    public static <T> jj.g_2<T> createLoader(r_2 database, boolean inTransaction,
                                             String[] tableNames, Callable<T> callable) {
        // inTransaction picks database.c, otherwise database.b. The chosen executor backs the
        // single scheduler used for both subscribeOn and observeOn below.
        final Executor executor = inTransaction ? database.c : database.b;
        jj.q_2 defaultScheduler = gk.a_2.a;
        zj.d_2 executorScheduler = new zj.d_2(executor, false);
        final jj.k_2 maybe = new uj.f_2<>(callable);
        y_2 onSubscribe = new y_2(tableNames, database);
        jj.a_2 strategy = jj.a_2.LATEST;
        int bufferSize = jj.g_2.n;
        // Table signals are buffered with the LATEST strategy.
        jj.g_2 flowable = new tj.e_2<>(onSubscribe, strategy).z(executorScheduler);
        Objects.requireNonNull(flowable);
        jj.g_2 observed = new p0_2<>(flowable, executorScheduler).s(executorScheduler);
        // Every table signal is replaced by the callable's result.
        nj.g_2 mapper = new nj.g_2() {
            @Override
            public Object apply(Object ignored) {
                return maybe;
            }
        };
        Objects.requireNonNull(observed);
        // Integer.MAX_VALUE is passed here and to the constructor below; the two values must stay
        // equal.
        pj.b_2.a(Integer.MAX_VALUE, "maxConcurrency");
        return new tj.r_2<>(observed, mapper, false, Integer.MAX_VALUE);
    }
}
