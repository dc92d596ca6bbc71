package app.chat.feedback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * When a chat could not be opened, the callback still runs, without a chat id, so the screen
 * shows its local messages.
 */
public final class ErrorCallback implements Function1<Throwable, Unit> {
    public final Function1<? super String, Unit> callback;

    public ErrorCallback(Function1<? super String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Throwable error) {
        return callback.invoke(null);
    }
}
