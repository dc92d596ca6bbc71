/*
 * Zero-argument Kotlin function object whose every call returns a new ChatOverviewAdapter;
 * ChatListFragment passes the shared INSTANCE when it builds its adapter field.
 */
package chat;

import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ChatOverviewAdapter();
    }
}
