/*
 * Returns the userId currently in the state of the ValueHolder held by moshiProvider, reading it
 * afresh on each invoke instead of keeping a copy.
 */
package app.di;

import app.util.holder.ValueHolder;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UserIdProvider extends Lambda implements Function0 {
    public static final UserIdProvider instance = new UserIdProvider();

    public UserIdProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((ValueHolder) ((Lazy) ServiceLocator.moshiProvider).getValue()).state.userId;
    }
}
