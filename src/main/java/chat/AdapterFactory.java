package chat;

import app.util.i_2;

/**
 * Supplies a new ChatOverviewAdapter on each call. INSTANCE can be shared since it holds no state.
 */
public final class AdapterFactory extends i_2 implements uk.a_2 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object a() {
        return new ChatOverviewAdapter();
    }
}
