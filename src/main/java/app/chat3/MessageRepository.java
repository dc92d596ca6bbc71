package app.chat3;

import app.data.db.DatabaseRef;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.List;
import java.util.Map;

/**
 * The chat messages store as the chat-list repositories see it: it adds the messages' entries to a
 * multi-path update. chat.ChatMessageRepository is the implementation.
 */
public abstract class MessageRepository extends ErrorMapper {
    protected MessageRepository(DatabaseRef database) {
        super(database);
    }

    /** The reference at path; null names the root. */
    public final com.google.firebase.database.DatabaseReference getReference(String path) {
        return path == null ? database.getRootReference() : database.getReference(path);
    }

    public abstract void addMessages(Map<String, Object> updates, String chatId, List<ChatMessage> messages);
}
