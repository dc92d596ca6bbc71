/*
 * Connects the signed-in account to the chat data. observeChats follows the account's user id and
 * switches to that user's chat list from FirebaseChatRepository, dropping the previous user's
 * stream. observeChatsForUser starts from the user-details Single and passes its result, along
 * with the user id and message function, to LambdaDispatcher.
 */
package app.chat2;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import app.account.AccountViewModel;
import app.chat4.ChatUserInfoRepository;
import app.dispatch.LambdaDispatcher;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import java.util.List;

public class ChatInteractor {
    public final AccountViewModel userDetailsInteractor;
    public final FirebaseChatRepository chatInfoRepository;
    public final ChatUserInfoRepository chatUserInfoRepository;

    public ChatInteractor(AccountViewModel userDetailsInteractor, FirebaseChatRepository chatInfoRepository, ChatUserInfoRepository chatUserInfoRepository) {
        tf.b_2.h(userDetailsInteractor, "userDetailsInteractor");
        tf.b_2.h(chatInfoRepository, "chatInfoRepository");
        tf.b_2.h(chatUserInfoRepository, "chatUserInfoRepository");
        this.userDetailsInteractor = userDetailsInteractor;
        this.chatInfoRepository = chatInfoRepository;
        this.chatUserInfoRepository = chatUserInfoRepository;
    }

    /** The chats of the signed-in user; each new user id switches to that user's chats. */
    public io.reactivex.Flowable<List<ChatInfo>> observeChats() {
        // String.valueOf turns the emitted id into the String key used under the "fd" node.
        return userDetailsInteractor.userId.switchMap(userId -> chatInfoRepository.observeChats(String.valueOf(userId)));
    }

    public final Single<String> observeChatsForUser(String userId, final Function1<? super String, ? extends List<ChatMessage>> chatsFunction) {
        Single userDetailsObservable = userDetailsInteractor.observeUserDetails();

        Single flatMap = new io.reactivex.internal.operators.single.SingleFlatMap<>(userDetailsObservable, new LambdaDispatcher(this, chatsFunction, userId));
        // Subscription, and so the user-details lookup, happens on the io scheduler instead of the
        // caller's thread.
        return flatMap.subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
