/*
 * Prepares the write for a brand-new chat. It gets a fresh key from the message repository's
 * reference to use as the chat id, then asks FirebaseChatRepository.buildUpdates for the
 * multi-path update map. Both are returned so the caller can submit the map and still know the new
 * chat's id.
 */
package app.chat2;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import app.chat4.ChatUserInfo;

import java.util.List;
import java.util.Map;

public final class ChatMapCallable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final FirebaseChatRepository repository;
    public final String userId;
    public final ChatUserInfo fromUserInfo;
    public final String toUserId;
    public final List<ChatMessage> messages;

    @Override
    public Object invoke() {
        String chatId = repository.messageRepository.getReference(null).push().getKey();
        // A missing or empty key stops here with IllegalArgumentException, before any update paths
        // are built from it.
        if (chatId == null || chatId.length() == 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        Map<String, Object> map = repository.buildUpdates(
            chatId, userId, fromUserInfo, toUserId, messages);
        return new kotlin.Pair<>(map, chatId);
    }

    public ChatMapCallable(FirebaseChatRepository firebaseChatRepository, String userId, ChatUserInfo chatUserInfo, String toUserId, List<ChatMessage> messages) {
        super(0);
        this.repository = firebaseChatRepository;
        this.userId = userId;
        this.fromUserInfo = chatUserInfo;
        this.toUserId = toUserId;
        this.messages = messages;
    }
}
