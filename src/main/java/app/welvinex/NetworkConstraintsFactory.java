package app.welvinex;

import androidx.work.NetworkType;

public final class NetworkConstraintsFactory extends vk.i_2 implements uk.a_2 {
    public static final NetworkConstraintsFactory INSTANCE = new NetworkConstraintsFactory();

    public NetworkConstraintsFactory() {
        super(0);
    }

    @Override
    public Object a() {
        // The work may run only while a network connection is available.
        f2.b_2.a_2 builder = new f2.b_2.a_2();
        builder.a = NetworkType.CONNECTED;
        return new f2.b_2(builder);
    }
}
