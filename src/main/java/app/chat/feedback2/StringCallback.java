package app.chat.feedback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the id of a newly opened chat on to the callback. */
public final class StringCallback implements Function1<String, Unit> {
    public final Function1<? super String, Unit> callback;

    public StringCallback(Function1<? super String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(String chatId) {
        return callback.invoke(chatId);
    }
}
