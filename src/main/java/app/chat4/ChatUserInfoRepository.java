/*
 * Reads and writes chat user records in the Firebase database under "u/<userId>". It builds
 * ChatUserInfo from account details and streams it back from snapshots, filling in the id, which
 * the stored data does not hold. observeUserInfo resolves a user's reference and runs a
 * caller-supplied write against it. tokenPath and addTokenPath form the "u/<id>/t/<token>" keys
 * where the device's messaging token is registered.
 */
package app.chat4;

import android.content.Context;

import app.account.UserProfile;
import app.api.UrlBuilder;
import app.common.DatabaseRx;
import app.data.db.DatabaseRef;
import q.ActionDispatcher;
import app.tasks.ActionAdapter;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

public final class ChatUserInfoRepository {
    public final Context context;
    public final DatabaseRef firebaseDb;

    /**
     * Turns each snapshot of a user node into a ChatUserInfo and emits it, so fetchUserInfo's
     * stream always carries the requested id.
     */
    public static final class SnapshotHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        public final String userId;

        public SnapshotHandler(String userId) {
            super(2);
            this.userId = userId;
        }

        @Override
        public Object invoke(Object emitter, Object obj) {
            io.reactivex.FlowableEmitter emitter2 = (io.reactivex.FlowableEmitter) emitter;
            com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) obj;
            tf.b_2.h(emitter2, "emitter");
            tf.b_2.h(snapshot, "snapshot");
            // Firebase's class mapper fills the nickname and picture from the "nn" and "pp" keys;
            // it yields null when the node has no value.
            ChatUserInfo other = (ChatUserInfo) com.google.firebase.database.core.utilities.encoding.CustomClassMapper.b(snapshot.a.n.getValue(), ChatUserInfo.class);
            if (other != null) {
                // The object is rebuilt because userId is final and excluded from mapping, so the
                // mapper leaves it null.
                other = new ChatUserInfo(this.userId, other.nickname, other.profilePicUrl);
            }
            // A missing node still emits an object: defaults 6 keeps the id, and the nickname and
            // picture stay null.
            emitter2.onNext(other == null ? new ChatUserInfo(this.userId, null, null, 6) : other);
            return kotlin.Unit.INSTANCE;
        }
    }

    public ChatUserInfoRepository(Context context, DatabaseRef firebaseDb) {
        tf.b_2.h(firebaseDb, "firebaseDb");
        this.context = context;
        this.firebaseDb = firebaseDb;
    }

    /**
     * Builds the chat profile from account details, using the display name and falling back to a
     * second name source when the first gives null. The numeric id becomes the string id.
     */
    public final ChatUserInfo toChatUserInfo(UserDetails userDetails) {
        String value = UserProfile.UserProfileDefaults.displayName(userDetails, this.context, null, 2, null);
        if (value == null) {
            value = UserProfile.UserProfileDefaults.fallbackDisplayName(userDetails, this.context);
        }
        String chatUserId = String.valueOf(userDetails.id);
        String profilePicUrl = null;
        String logoPath = userDetails.logoPath;
        // A null or empty logo path leaves the picture URL null.
        if (!(logoPath == null || logoPath.length() == 0)) {
            tf.b_2.h(logoPath, "path");
            String url = logoPath;
            String src = UrlBuilder.staticUrl;
            // Avoid a double slash between the base url and the path
            if (kotlin.text.StringsKt.endsWith(src, "/", false) && kotlin.text.StringsKt.startsWith(url, "/", false)) {
                // For example, with a base ending in "/" and the path "/a.png", the path becomes
                // "a.png".
                url = url.substring(1);
                tf.b_2.g(url, "(this as java.lang.String).substring(startIndex)");
            }
            profilePicUrl = tf.b_2.n(src, url);
        }
        return new ChatUserInfo(chatUserId, value, profilePicUrl);
    }

    /**
     * The same "t/<token>" key that TokenEntryLookup writes relative to a user's reference, here
     * written as a full path from the root.
     */
    public final String tokenPath(String userId, String token) {
        return "u/" + userId + "/t/" + token;
    }

    /**
     * Resolves the user's reference as a Single and flat-maps it into the Completable that mapper
     * returns. onErrorComplete swallows any failure, including one from the lookup, so callers see
     * completion either way.
     */
    public final io.reactivex.Completable observeUserInfo(String userId, kotlin.jvm.functions.Function1<? super com.google.firebase.database.DatabaseReference, ? extends io.reactivex.Completable> mapper) {
        ActionDispatcher dispatcher = new ActionDispatcher(this, userId);
        io.reactivex.internal.operators.single.SingleCreate source = new io.reactivex.internal.operators.single.SingleCreate<>(dispatcher);
        ActionAdapter adapter = new ActionAdapter(mapper, 1);
        return new io.reactivex.internal.operators.single.SingleFlatMapCompletable<>(source, adapter).onErrorComplete();
    }

    /**
     * Streams the record at "u/<userId>" through SnapshotHandler, one ChatUserInfo per delivered
     * snapshot.
     */
    public final io.reactivex.Flowable<ChatUserInfo> fetchUserInfo(String userId) {
        tf.b_2.h(userId, "userId");
        return DatabaseRx.observeValue(this.firebaseDb.getReference("u").child(userId), new SnapshotHandler(userId));
    }

    /**
     * Adds the device's token entry, with an empty-string value, to a map the caller writes as a
     * multi-path update. An empty token adds nothing.
     */
    public final void addTokenPath(Map<String, Object> map, String userId) {
        String token = ob.l_2.a(FirebaseMessaging.getInstance().getToken());
        tf.b_2.g(token, "token");
        if (token.length() > 0) {
            map.put(tokenPath(userId, token), "");
        }
    }

    /** observeUserInfo under the name the chat sync's sent-message step calls it by. */
    public final io.reactivex.Completable updateUserInfo(String userId, kotlin.jvm.functions.Function1<? super com.google.firebase.database.DatabaseReference, ? extends io.reactivex.Completable> mapper) {
        // Returns the same swallowed-error Completable as observeUserInfo.
        return observeUserInfo(userId, mapper);
    }
}
