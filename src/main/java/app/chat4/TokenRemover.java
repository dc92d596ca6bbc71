/*
 * Maps a user's database reference to a Completable that adds the token entry built by
 * TokenEntryLookup under that reference.
 */
package app.chat4;

import app.common.DatabaseRx;

public final class TokenRemover extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String token;

    public TokenRemover(String str) {
        super(1);
        this.token = str;
    }

    @Override
    public Object invoke(Object obj) {
        com.google.firebase.database.DatabaseReference userRef = (com.google.firebase.database.DatabaseReference) obj;
        tf.b_2.h(userRef, "userRef");
        // Only the "t/<token>" child is named in the update, so the user's other children are not
        // touched.
        return DatabaseRx.updateChildren(userRef, new TokenEntryLookup(this.token));
    }
}
