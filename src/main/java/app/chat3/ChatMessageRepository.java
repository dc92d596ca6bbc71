package app.chat3;

import app.data.db.DatabaseRef;

/**
 * The chat messages store as the chat sync and the message screens see it. chat.ChatMessageRepository
 * is the implementation; errorMapper is this same store in its query role.
 */
public abstract class ChatMessageRepository extends MessageRepository {
    public final DatabaseRef firebaseDb;
    public final ErrorMapper errorMapper;

    protected ChatMessageRepository(DatabaseRef firebaseDb) {
        super(firebaseDb);
        this.firebaseDb = firebaseDb;
        this.errorMapper = this;
    }
}
