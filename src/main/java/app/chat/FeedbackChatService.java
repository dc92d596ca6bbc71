package app.chat;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;

/**
 * Opens the signed-in user's chat with the feedback team: the chat is written with the team's
 * starter message addressed to the user, and its new id is emitted.
 */
public final class FeedbackChatService {
    public final ChatListViewModel chatListViewModel;

    public FeedbackChatService(ChatListViewModel chatListViewModel) {
        this.chatListViewModel = chatListViewModel;
    }

    public Single<String> createChat() {
        Function1<String, List<ChatMessage>> starterMessages = userId -> {
            ChatMessage starter = chatListViewModel.chatMessageInteractor.prepareFeedbackMessage(false).getFirst();
            starter.targetId = userId;
            starter.isLocal = false;
            return Collections.singletonList(starter);
        };
        return chatListViewModel.observeChatsForUser(ChatMessage.FEEDBACK_SENDER_ID, starterMessages);
    }
}
