package app.shoppinglist2;

import app.common.BackgroundExecutor;

import java.util.concurrent.ExecutorService;

public final class CallbackRunnable implements Runnable {
    public final uk.a_2 callback;
    public final int argument;

    public CallbackRunnable(uk.a_2 function0, int i) {
        this.argument = i;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three branches run the callback on the calling thread; argument does not change what
        // happens.
        switch (this.argument) {
            case 0:
                uk.a_2 function0 = this.callback;
                tf.b_2.h(function0, "$tmp0");
                function0.a();
                break;
            case 1:
                uk.a_2 function02 = this.callback;
                tf.b_2.h(function02, "$tmp0");
                function02.a();
                break;
            default:
                uk.a_2 function03 = this.callback;
                ExecutorService executor = BackgroundExecutor.executor;
                tf.b_2.h(function03, "$tmp0");
                function03.a();
                break;
        }
    }
}
