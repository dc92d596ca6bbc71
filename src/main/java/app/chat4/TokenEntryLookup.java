package app.chat4;

public final class TokenEntryLookup extends vk.i_2 implements uk.a_2 {
    public final String token;

    public TokenEntryLookup(String str) {
        super(0);
        this.token = str;
    }

    @Override
    public Object a() {
        // The key is relative to the user node. Token "abc" gives {"t/abc": ""}, which matches
        // tokenPath.
        String keyPrefix = tf.b_2.n("t/", this.token);
        return dd.v_2.q(new kk.f_2<>(keyPrefix, ""));
    }
}
