package mappers;

import app.chat.LatestFirstComparator;
import app.chat2.ChatInfo;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** The user's chats for the chat list: the chat with the latest message first. */
public final class ChatsMapper implements Function<List<ChatInfo>, List<ChatInfo>> {
    public static final ChatsMapper INSTANCE = new ChatsMapper();

    private ChatsMapper() {
    }

    @Override
    public List<ChatInfo> apply(List<ChatInfo> chats) {
        List<ChatInfo> sorted = new ArrayList<>(chats);
        sorted.sort(new LatestFirstComparator<>());
        return sorted;
    }
}
