/*
 * Chat profile of a user as stored in the Firebase database, holding a nickname and a picture URL
 * under the short keys "nn" and "pp". The id is kept only in memory, and readers supply it from
 * the node's path. toMap builds the child map that is written back, and equals, hashCode and
 * toString cover all three fields.
 */
package app.chat4;

import com.google.firebase.database.PropertyName;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatUserInfo {
    /**
     * Exclude keeps the id out of both reading and writing, so SnapshotHandler rebuilds the object
     * with the id taken from the path.
     */
    @com.google.firebase.database.Exclude
    public final String userId;
    @PropertyName("nn")
    public String nickname;
    @PropertyName("pp")
    public String profilePicUrl;

    /**
     * Firebase's class mapper needs a no-argument constructor; defaults 7 sets bit 0, so this
     * instance has a null id and empty fields.
     */
    public ChatUserInfo() {
        this(null, null, null, 7);
    }

    public ChatUserInfo(String userId, String nickname, String profilePicUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.profilePicUrl = profilePicUrl;
    }

    // Default-arguments constructor: bit 0 of defaults drops the id, the other fields always start empty
    public ChatUserInfo(String userId, String nickname, String profilePicUrl, int defaults) {
        // For example, SnapshotHandler passes 6: bit 0 is clear, so the id is kept while the
        // nickname and picture stay null.
        this((defaults & 1) != 0 ? null : userId, null, null);
    }

    /**
     * Blank or empty strings become null values, so a missing nickname or picture is never written
     * as "".
     */
    public final Map<String, Object> toMap() {
        Map<String, Object> otherUserInfoMap = new LinkedHashMap<>();
        otherUserInfoMap.put("nn",
                nickname == null || nickname.length() == 0 ? null : nickname);
        otherUserInfoMap.put("pp",
                profilePicUrl == null || profilePicUrl.length() == 0 ? null : profilePicUrl);
        return otherUserInfoMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatUserInfo)) {
            return false;
        }
        ChatUserInfo other = (ChatUserInfo) o;
        if (!tf.b_2.b(userId, other.userId)) {
            return false;
        }
        if (!tf.b_2.b(nickname, other.nickname)) {
            return false;
        }
        if (!tf.b_2.b(profilePicUrl, other.profilePicUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String userId = this.userId;
        // Standard 31-based combination in field order; a null field contributes 0.
        int result = (userId == null ? 0 : userId.hashCode()) * 31;
        String nickname = this.nickname;
        int result1 = (result + (nickname == null ? 0 : nickname.hashCode())) * 31;
        String profilePicUrl = this.profilePicUrl;
        return result1 + (profilePicUrl != null ? profilePicUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The id is labelled "id" here, not "userId".
        return android.support.v4.media.d_2.a("ChatUserInfo(id=").append((Object) userId).append(", nickname=")
                .append((Object) nickname).append(", profilePicUrl=").append((Object) profilePicUrl).append(')').toString();
    }
}
