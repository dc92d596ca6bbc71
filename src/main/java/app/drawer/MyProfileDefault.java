package app.drawer;

import kk.l_2;

/**
 * Placeholder callback that does nothing and returns l_2.a.
 */
public final class MyProfileDefault extends vk.i_2 implements uk.a_2 {
    public static final MyProfileDefault INSTANCE = new MyProfileDefault();

    public MyProfileDefault() {
        super(0);
    }

    @Override
    public Object a() {
        return l_2.a;
    }
}
