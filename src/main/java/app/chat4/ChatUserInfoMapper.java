/*
 * RxJava callbacks that keep a user's chat data in step with the signed-in account, for use by
 * ChatUserInfoTask. The one-argument apply either writes the user's profile to Firebase or maps
 * account details to a ChatUserInfo, chosen by kind. The two-argument apply is a scan accumulator
 * over user ids: when the id changes, it moves the device's messaging token from the old user's
 * node to the new one and passes the new id on as the next accumulator.
 */
package app.chat4;

import com.sydara.sydara.v2.user.UserDetails;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public final class ChatUserInfoMapper implements io.reactivex.functions.BiFunction, io.reactivex.functions.Function {
    public final int kind;
    public final ChatUserInfoTask owner;

    public ChatUserInfoMapper(ChatUserInfoTask chatUserInfoTask, int i) {
        this.kind = i;
        this.owner = chatUserInfoTask;
    }

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object obj) {
        // Only kind 1 writes to the database; every other value maps the details locally.
        switch(kind) {
            case 1:
                ChatUserInfoTask task = this.owner;
                UserDetails userDetails = (UserDetails) obj;
                tf.b_2.h(task, "this$0");
                tf.b_2.h(userDetails, "userDetails");
                ChatUserInfoRepository repository = task.chatUserInfoRepository;
                String valueOf = String.valueOf(userDetails.id);
                // The write goes through observeUserInfo, which completes even when it fails
                // because errors are turned into completion.
                return repository.observeUserInfo(valueOf, new UserRefMapper(task.chatUserInfoRepository.toChatUserInfo(userDetails)));
            default:
                ChatUserInfoTask ownerTask = this.owner;
                UserDetails details = (UserDetails) obj;
                tf.b_2.h(ownerTask, "this$0");
                tf.b_2.h(details, "details");
                // An id of 0 or less means no signed-in user, giving an empty ChatUserInfo with a
                // null id.
                return details.id > 0 ? ownerTask.chatUserInfoRepository.toChatUserInfo(details) : new ChatUserInfo(null, null, null, 7);
        }
    }

    // Moves the messaging token from the previous user to the new one when the user id changes
    @Override // io.reactivex.functions.Function
    public Object apply(Object obj, Object obj2) {
        ChatUserInfoTask chatUserInfoTask = this.owner;
        // obj is the previous accumulated id and obj2 the newly emitted one; 0 stands for no user.
        long jLongValue = (Long) obj;
        long json = (Long) obj2;
        tf.b_2.h(chatUserInfoTask, "this$0");
        // The token is fetched only when the id really changed. For example, 42 followed by 42
        // does nothing.
        if (jLongValue != json) {
            String a = ob.l_2.a(FirebaseMessaging.getInstance().getToken());
            // For a change from 42 to 0, only this branch runs: the entry u/42/t/<token> is set to
            // null, which removes it.
            if (jLongValue != 0) {
                tf.b_2.g(a, "token");
                if (a.length() > 0) {
                    ChatUserInfoRepository chatUserInfoRepository = chatUserInfoTask.chatUserInfoRepository;
                    String valueOf = String.valueOf(jLongValue);
                    Objects.requireNonNull(chatUserInfoRepository);
                    tf.b_2.h(valueOf, "userId");
                    tf.b_2.h(a, "token");
                    chatUserInfoRepository.firebaseDb.getReference(chatUserInfoRepository.tokenPath(valueOf, a)).setValue(null);
                }
            }
            // For a change from 0 to 42, only this branch runs and adds t/<token> under u/42.
            // blockingAwait holds the scan until the write has completed or failed.
            if (json != 0) {
                tf.b_2.g(a, "token");
                if (a.length() > 0) {
                    ChatUserInfoRepository chatUserInfoRepository2 = chatUserInfoTask.chatUserInfoRepository;
                    String valueOf2 = String.valueOf(json);
                    Objects.requireNonNull(chatUserInfoRepository2);
                    tf.b_2.h(valueOf2, "userId");
                    tf.b_2.h(a, "token");
                    chatUserInfoRepository2.observeUserInfo(valueOf2, new TokenRemover(a)).blockingAwait();
                }
            }
        }
        // Returning the new id makes it the previous id at the next emission.
        return Long.valueOf(json);
    }
}
