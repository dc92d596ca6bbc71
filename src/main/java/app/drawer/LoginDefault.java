/*
 * The default login callback: a shared, argument-free function that only returns Unit.
 */
package app.drawer;

import kotlin.Unit;

public final class LoginDefault extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LoginDefault INSTANCE = new LoginDefault();

    public LoginDefault() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
