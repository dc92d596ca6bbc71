/*
 * Firebase Realtime Database form of one entry in a user's chat list, stored under short property
 * keys. FirebaseChatRepository.toChatInfoDtos fills it from a snapshot and sets chatId from the
 * entry's key. buildUpdates writes the same keys.
 */
package app.chat2;

import com.google.firebase.database.PropertyName;

public final class ChatInfoDto {

    /**
     * Excluded from mapping because the id is the node's key, not one of its child values.
     */
    @com.google.firebase.database.Exclude
    public String chatId;

    /**
     * The keys un, lt, lm, si and ti match the ones buildUpdates writes; the extra "at" key it
     * writes has no field here.
     */
    @PropertyName("un")
    public boolean unread;

    @PropertyName("lt")
    public long lastMessageTimestamp;

    @PropertyName("lm")
    public String lastMessage;

    @PropertyName("si")
    public String lastSenderId;

    @PropertyName("ti")
    public String targetId;

    /**
     * Firebase's CustomClassMapper needs a no-argument constructor. Mask 63 has bits 2, 4 and 8
     * set, so fields start as unread false, timestamp 0 and lastMessage "". The mapper then
     * overwrites whichever keys the node holds.
     */
    public ChatInfoDto() {
        this(null, false, 0L, null, null, null, 63);
    }

    /**
     * Only bits 2, 4 and 8 and the unread and timestamp arguments shape the result. lastMessage is
     * "" when bit 8 is set and null otherwise, and chatId, lastSenderId and targetId start as
     * null.
     */
    public ChatInfoDto(String id, boolean unread, long lastMessageTimestamp, String lastMessage, String lastSenderId, String targetId, int mask) {
        unread = (mask & 2) != 0 ? false : unread;
        lastMessageTimestamp = (mask & 4) != 0 ? 0 : lastMessageTimestamp;
        lastMessage = (mask & 8) != 0 ? "" : null;

        this.chatId = null;
        this.unread = unread;
        this.lastMessageTimestamp = lastMessageTimestamp;
        this.lastMessage = lastMessage;
        this.lastSenderId = null;
        this.targetId = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatInfoDto)) {
            return false;
        }
        ChatInfoDto chatInfoDto = (ChatInfoDto) obj;
        return tf.b_2.b(this.chatId, chatInfoDto.chatId) && this.unread == chatInfoDto.unread && this.lastMessageTimestamp == chatInfoDto.lastMessageTimestamp && tf.b_2.b(this.lastMessage, chatInfoDto.lastMessage) && tf.b_2.b(this.lastSenderId, chatInfoDto.lastSenderId) && tf.b_2.b(this.targetId, chatInfoDto.targetId);
    }

    /**
     * Folds the fields in equals order; a null string counts as 0, and unread counts as 1 or 0.
     */
    public int hashCode() {
        String chatId = this.chatId;
        int hashCode = chatId != null ? chatId.hashCode() : 0;
        int unreadHash = this.unread ? 1 : 0;
        int timestampHash = o4.b_2.a(this.lastMessageTimestamp, ((hashCode * 31) + unreadHash) * 31, 31);
        String lastMessage = this.lastMessage;
        int hashCode2 = (timestampHash + (lastMessage != null ? lastMessage.hashCode() : 0)) * 31;
        String lastSenderId = this.lastSenderId;
        int hashCode3 = (hashCode2 + (lastSenderId != null ? lastSenderId.hashCode() : 0)) * 31;
        String targetId = this.targetId;
        return hashCode3 + (targetId != null ? targetId.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = android.support.v4.media.d_2.a("ChatInfoDto(id=");
        builder.append(this.chatId);
        builder.append(", unread=");
        builder.append(this.unread);
        builder.append(", lastMessageTimestamp=");
        builder.append(this.lastMessageTimestamp);
        builder.append(", lastMessage=");
        builder.append(this.lastMessage);
        builder.append(", lastSenderId=");
        builder.append(this.lastSenderId);
        builder.append(", targetId=");
        builder.append(this.targetId);
        builder.append(")");
        return builder.toString();
    }
}
