/*
 * Singleton Function0 that makes a new Handler on each invoke; the no-argument constructor ties it
 * to the calling thread's looper, so that thread needs one.
 */
package app.shoppinglist2;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerProvider extends Lambda<Handler> implements Function0<Handler> {
    public static final HandlerProvider INSTANCE = new HandlerProvider();

    public HandlerProvider() {
        super(0);
    }

    @Override
    public Handler invoke() {
        return new Handler();
    }
}
