/*
 * Immutable summary of one chat as seen by selfUserId: the other participant, the last message, an
 * unread count and the other user's profile. The bit-mask constructor and copy let callers set
 * only some fields. FirebaseChatRepository.observeChats uses the constructor, and ChatListMapper
 * uses copy.
 */
package app.chat2;

import app.chat4.ChatUserInfo;

import com.sydara.sydara.v2.chat.message.ChatMessage;

public final class ChatInfo {

    public final String chatId;

    public final String selfUserId;

    public final String targetUserId;

    public final ChatMessage lastMessage;

    public final int unreadCount;

    public final ChatUserInfo targetUserInfo;

    /**
     * Derived in the constructor, not passed in. It is left out of equals, hashCode and toString,
     * which do compare the lastMessage and selfUserId it comes from.
     */
    public final boolean lastSentBySelf;

    public ChatInfo(String id, String selfUserId, String targetUserId, ChatMessage lastMessage, int unreadCount, ChatUserInfo targetUserInfo) {
        tf.b_2.h(id, "id");
        tf.b_2.h(selfUserId, "selfUserId");
        tf.b_2.h(targetUserId, "targetUserId");

        this.chatId = id;
        this.selfUserId = selfUserId;
        this.targetUserId = targetUserId;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
        this.targetUserInfo = targetUserInfo;
        // A null lastMessage passes null as the sender id.
        this.lastSentBySelf = tf.b_2.b(this.lastMessage != null ? this.lastMessage.senderId : null, this.selfUserId);
    }

    /**
     * Bits 8, 16 and 32 replace lastMessage with null, unreadCount with 0 and targetUserInfo with
     * null; other bits have no effect. Example: mask 56 (8|16|32) keeps only the three ids, which
     * is what observeChats passes.
     */
    public ChatInfo(String chatId, String selfUserId, String targetUserId, ChatMessage lastMessage, int unreadCount, ChatUserInfo targetUserInfo, int mask) {
        this(chatId, selfUserId, targetUserId, (mask & 8) != 0 ? null : lastMessage, (mask & 16) != 0 ? 0 : unreadCount, (mask & 32) != 0 ? null : targetUserInfo);
    }

    /**
     * A set bit keeps the existing field and a clear bit takes the argument. 31 (1|2|4|8|16)
     * keeps everything except targetUserInfo.
     */
    public static ChatInfo copy(ChatInfo chatInfo, String newId, String newSelfUserId, String newTargetUserId, ChatMessage newLastMessage, int newUnreadCount, ChatUserInfo newTargetUserInfo, int mask) {
        // Bits 1 to 32 each pick one field, in declaration order. Because the full constructor
        // runs again, lastSentBySelf is recomputed from the chosen lastMessage and selfUserId.
        String id = (mask & 1) != 0 ? chatInfo.chatId : newId;
        String selfUserId = (mask & 2) != 0 ? chatInfo.selfUserId : newSelfUserId;
        String targetUserId = (mask & 4) != 0 ? chatInfo.targetUserId : newTargetUserId;
        ChatMessage lastMessage = (mask & 8) != 0 ? chatInfo.lastMessage : newLastMessage;
        int unreadCount = (mask & 16) != 0 ? chatInfo.unreadCount : newUnreadCount;
        ChatUserInfo targetUserInfo = (mask & 32) != 0 ? chatInfo.targetUserInfo : newTargetUserInfo;
        tf.b_2.h(id, "id");
        tf.b_2.h(selfUserId, "selfUserId");
        tf.b_2.h(targetUserId, "targetUserId");
        return new ChatInfo(id, selfUserId, targetUserId, lastMessage, unreadCount, targetUserInfo);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatInfo)) {
            return false;
        }
        ChatInfo chatInfo = (ChatInfo) obj;
        return tf.b_2.b(this.chatId, chatInfo.chatId) && tf.b_2.b(this.selfUserId, chatInfo.selfUserId) && tf.b_2.b(this.targetUserId, chatInfo.targetUserId) && tf.b_2.b(this.lastMessage, chatInfo.lastMessage) && this.unreadCount == chatInfo.unreadCount && tf.b_2.b(this.targetUserInfo, chatInfo.targetUserInfo);
    }

    /**
     * Folds the fields in the same order as equals, and a null lastMessage or targetUserInfo
     * counts as 0. chatId.hashCode() is called directly, so it relies on chatId being non-null.
     */
    public int hashCode() {
        int hash = this.chatId.hashCode() * 31;
        int hashCode = u1.f_2.a(this.selfUserId, hash, 31);
        int hashCode2 = u1.f_2.a(this.targetUserId, hashCode, 31);
        ChatMessage chatMessage = this.lastMessage;
        int hashCode3 = o4.a_2.a(this.unreadCount, (hashCode2 + (chatMessage == null ? 0 : chatMessage.hashCode())) * 31, 31);
        ChatUserInfo chatUserInfo = this.targetUserInfo;
        return hashCode3 + (chatUserInfo != null ? chatUserInfo.hashCode() : 0);
    }

    /**
     * Labels chatId as "id", matching the constructor parameter name.
     */
    public String toString() {
        StringBuilder builder = android.support.v4.media.d_2.a("ChatInfo(id=");
        builder.append(this.chatId);
        builder.append(", selfUserId=");
        builder.append(this.selfUserId);
        builder.append(", targetUserId=");
        builder.append(this.targetUserId);
        builder.append(", lastMessage=");
        builder.append(this.lastMessage);
        builder.append(", unreadCount=");
        builder.append(this.unreadCount);
        builder.append(", targetUserInfo=");
        builder.append(this.targetUserInfo);
        builder.append(")");
        return builder.toString();
    }
}
