package app.chat3;

import app.data.db.DatabaseRef;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.List;
import java.util.Map;

/**
 * The chat messages store as its query and write-map callers see it (ChatMessageSubscriber,
 * ChatMessageCacheEntry): the database and the update map for new messages. chat.ChatMessageRepository
 * is the implementation.
 */
public abstract class ErrorMapper {
    public final DatabaseRef database;

    protected ErrorMapper(DatabaseRef database) {
        this.database = database;
    }

    /** The multi-path update that stores messages of fromId in chatId. */
    public final Map<String, Object> buildUpdates(String fromId, String chatId, List<ChatMessage> messages) {
        return buildChatMessagesMap(fromId, chatId, messages);
    }

    public abstract Map<String, Object> buildChatMessagesMap(String fromId, String chatId, List<ChatMessage> messages);
}
