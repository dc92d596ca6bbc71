/*
 * Gives the ordinary chats' message store a type of its own: it adds no members, and its
 * constructor passes all three dependencies unchanged to chat.ChatMessageRepository.
 */
package app.chat3;

import app.chat4.ChatUserInfoRepository;
import app.data.db.DatabaseRef;

import kotlin.Lazy;

/**
 * The messages store of the ordinary (non-feedback) chats.
 */
public class ChatInfoSource extends chat.ChatMessageRepository {
    public ChatInfoSource(DatabaseRef firebaseDb, Lazy<?> chatInfoRepositoryLazy, ChatUserInfoRepository userInfoRepository) {
        super(firebaseDb, chatInfoRepositoryLazy, userInfoRepository);
    }
}
