/*
 * Runs given tasks on one shared pool of three worker threads, wrapping each task in a
 * CallbackRunnable before handing it to the pool.
 */
package app.common;

import app.shoppinglist2.CallbackRunnable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static final void runInBackground(kotlin.jvm.functions.Function0<kotlin.Unit> task) {
        executor.execute(new CallbackRunnable(task, 2));
    }
}
