package app.chat3;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.List;

/**
 * While a chat is open, each new list of its messages counts as seen by the user: the chat's
 * unread flag "fd/<userId>/<chatId>/un" is set back to false.
 */
public final class ChatSeenMarker implements io.reactivex.functions.Consumer<List<ChatMessage>> {
    public final ChatMessageRepository repository;
    public final String userId;
    public final String chatId;

    public ChatSeenMarker(ChatMessageRepository repository, String userId, String chatId) {
        this.repository = repository;
        this.userId = userId;
        this.chatId = chatId;
    }

    @Override
    public void accept(List<ChatMessage> messages) {
        if (chatId == null || chatId.length() == 0 || messages.isEmpty()) {
            return;
        }
        repository.firebaseDb.getReference("fd/" + userId + "/" + chatId + "/un").setValue(false);
    }
}
