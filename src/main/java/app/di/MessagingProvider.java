package app.di;

import td.f_2;

/**
 * Returns whatever f_2.a() yields; no object is built in this class itself.
 */
public final class MessagingProvider extends vk.i_2 implements uk.a_2 {
    public static final MessagingProvider INSTANCE = new MessagingProvider();

    public MessagingProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return f_2.a();
    }
}
