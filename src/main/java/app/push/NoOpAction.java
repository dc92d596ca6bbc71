/*
 * A shared no-argument Kotlin function that does nothing and returns Unit. PushTokenManager passes
 * it as the callback when it retries an unsent token.
 */
package app.push;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
