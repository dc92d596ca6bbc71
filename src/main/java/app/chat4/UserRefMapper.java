/*
 * Maps a user's database reference to a Completable that writes the given ChatUserInfo's nickname
 * and picture there.
 */
package app.chat4;

import app.common.DatabaseRx;

public final class UserRefMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatUserInfo info;

    public UserRefMapper(ChatUserInfo chatUserInfo) {
        super(1);
        this.info = chatUserInfo;
    }

    @Override
    public Object invoke(Object obj) {
        com.google.firebase.database.DatabaseReference userRef = (com.google.firebase.database.DatabaseReference) obj;
        tf.b_2.h(userRef, "userRef");
        // The map comes from toMap through ToMapAction, so blank fields are sent as null values.
        return DatabaseRx.updateChildren(userRef, new ToMapAction(this.info));
    }
}
