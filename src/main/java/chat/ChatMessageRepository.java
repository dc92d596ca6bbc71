package chat;

import app.chat4.ChatUserInfoRepository;
import app.data.db.DatabaseRef;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * The chat messages store: messages live under "fm/<chatId>/<messageId>", the id being the node's key.
 * A message without an id gets a pushed key, which sorts after all earlier ones, so a chat read in key
 * order is in the order of sending.
 */
public class ChatMessageRepository extends app.chat3.ChatMessageRepository {
    public final Lazy<?> chatInfoRepositoryLazy;
    public final ChatUserInfoRepository userInfoRepository;

    public ChatMessageRepository(DatabaseRef firebaseDb, Lazy<?> chatInfoRepositoryLazy, ChatUserInfoRepository userInfoRepository) {
        super(firebaseDb);
        tf.b_2.h(firebaseDb, "firebaseDb");
        tf.b_2.h(chatInfoRepositoryLazy, "chatInfoRepositoryLazy");
        tf.b_2.h(userInfoRepository, "userInfoRepository");
        this.chatInfoRepositoryLazy = chatInfoRepositoryLazy;
        this.userInfoRepository = userInfoRepository;
    }

    /** The update that stores the messages that fromId sends in chatId. */
    @Override
    public Map<String, Object> buildChatMessagesMap(String fromId, String chatId, List<ChatMessage> messages) {
        tf.b_2.h(fromId, "fromId");
        tf.b_2.h(chatId, "chatId");
        tf.b_2.h(messages, "messages");
        Map<String, Object> updates = new LinkedHashMap<>();
        addMessages(updates, chatId, messages);
        return updates;
    }

    /** Puts each message at "fm/<chatId>/<messageId>", giving new messages their key first. */
    @Override
    public void addMessages(Map<String, Object> updates, String chatId, List<ChatMessage> messages) {
        for (ChatMessage message : messages) {
            String messageId = message.getMessageId();
            if (messageId == null || messageId.length() == 0) {
                message.setMessageId(firebaseDb.getReference("fm").child(chatId).push().getKey());
            }
            updates.put("fm/" + chatId + "/" + message.getMessageId(), message);
        }
    }

    /** Sets the status of one message ("fm/<chatId>/<messageId>/st"): 1 stored, 2 read. */
    public void updateStatus(String chatId, String messageId, int status) {
        tf.b_2.h(chatId, "chatId");
        tf.b_2.h(messageId, "messageId");
        firebaseDb.getReference("fm/" + chatId + "/" + messageId + "/st").setValue(status);
    }
}
