package app.chat2;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import app.account.AccountViewModel;
import app.chat4.ChatUserInfoRepository;
import app.dispatch.LambdaDispatcher;

import jj.r_2;

import uk.l_2;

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

    /**
     * The result is derived again from each user-details emission through LambdaDispatcher, which
     * receives chatsFunction and userId. The returned stream has k(gk.a_2.c) applied.
     */
    public final r_2<String> observeChatsForUser(String userId, final l_2<? super String, ? extends List<ChatMessage>> chatsFunction) {
        r_2 userDetailsObservable = userDetailsInteractor.observeUserDetails();

        r_2 flatMap = new xj.f_2<>(userDetailsObservable, new LambdaDispatcher(this, chatsFunction, userId));
        return flatMap.k(gk.a_2.c);
    }
}
