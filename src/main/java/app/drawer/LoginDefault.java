package app.drawer;

import kk.l_2;

/**
 * Placeholder callback that does nothing and returns l_2.a.
 */
public final class LoginDefault extends vk.i_2 implements uk.a_2 {
    public static final LoginDefault INSTANCE = new LoginDefault();

    public LoginDefault() {
        super(0);
    }

    @Override
    public Object a() {
        return l_2.a;
    }
}
