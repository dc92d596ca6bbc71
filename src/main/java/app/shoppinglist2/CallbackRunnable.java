package app.shoppinglist2;

import app.common.BackgroundExecutor;

import java.util.concurrent.ExecutorService;

/**
 * Runs a Kotlin Function0 as a Runnable, so callbacks can be handed to APIs that take Runnables.
 * Every value of argument leads to the same single invoke of the callback, so the int has no
 * effect on behaviour.
 */
public final class CallbackRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 callback;
    public final int argument;

    public CallbackRunnable(kotlin.jvm.functions.Function0 function0, int i) {
        this.argument = i;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 0, 1 and the default differ only in their local names. The callback's return value
        // is discarded in each of them.
        switch (this.argument) {
            case 0:
                kotlin.jvm.functions.Function0 function0 = this.callback;
                tf.b_2.h(function0, "$tmp0");
                function0.invoke();
                break;
            case 1:
                kotlin.jvm.functions.Function0 function02 = this.callback;
                tf.b_2.h(function02, "$tmp0");
                function02.invoke();
                break;
            default:
                kotlin.jvm.functions.Function0 function03 = this.callback;
                ExecutorService executor = BackgroundExecutor.executor;
                tf.b_2.h(function03, "$tmp0");
                function03.invoke();
                break;
        }
    }
}
