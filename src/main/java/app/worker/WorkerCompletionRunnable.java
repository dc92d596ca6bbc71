/*
 * Runnable bound to a ConstraintTrackingWorker and a ListenableFuture. run locks on the worker's r
 * field and, by its s flag, makes one of two worker calls; only the second call receives the
 * stored future.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class WorkerCompletionRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final com.google.common.util.concurrent.ListenableFuture callback;

    public WorkerCompletionRunnable(ConstraintTrackingWorker worker, com.google.common.util.concurrent.ListenableFuture callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The flag check and the chosen call run under one lock, so code that locks the same
        // object can't change s between them.
        synchronized (worker.r) {
            if (worker.s) {
                worker.h();
            } else {
                worker.t.k(callback);
            }
        }
    }
}
