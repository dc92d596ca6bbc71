/*
 * The default my-profile callback: a single shared zero-argument function that only returns Unit.
 */
package app.drawer;

import kotlin.Unit;

public final class MyProfileDefault extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MyProfileDefault INSTANCE = new MyProfileDefault();

    public MyProfileDefault() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
