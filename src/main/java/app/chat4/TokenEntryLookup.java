/*
 * Deferred supplier of the single-entry update that registers a messaging token under a user,
 * keyed "t/<token>" with an empty value.
 */
package app.chat4;

public final class TokenEntryLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String token;

    public TokenEntryLookup(String str) {
        super(0);
        this.token = str;
    }

    @Override
    public Object invoke() {
        String keyPrefix = tf.b_2.n("t/", this.token);
        return dd.v_2.q(new kotlin.Pair<>(keyPrefix, ""));
    }
}
