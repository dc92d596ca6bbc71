package app.rx;

import app.chat2.ChatInfo;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * The user's chat list as the number of its unread messages, summed over all chats: the count the
 * feedback item of the drawer shows as its badge.
 */
public final class IdentityMapper implements Function<List<ChatInfo>, Integer> {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    private IdentityMapper() {
    }

    @Override
    public Integer apply(List<ChatInfo> chats) {
        int unread = 0;
        for (ChatInfo chat : chats) {
            unread += Math.max(chat.unreadCount, 0);
        }
        return unread;
    }
}
