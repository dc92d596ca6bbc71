package mapping;

import java.util.List;

import org.reactivestreams.Publisher;

import app.chat.ChatListViewModel;
import app.chat2.ChatInfo;
import io.reactivex.functions.Function;

/**
 * Adds the feedback chat to the chats of a user: the feedback account's info is observed and each
 * emission yields the chats plus the feedback chat, newest first (LambdaDispatcher's chat-list
 * branch builds the list).
 */
public final class ChatInfoMapper implements Function<List<ChatInfo>, Publisher<List<ChatInfo>>> {
    public final ChatListViewModel viewModel;
    public final Long userId;

    public ChatInfoMapper(ChatListViewModel viewModel, Long userId) {
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Publisher<List<ChatInfo>> apply(List<ChatInfo> chats) {
        // The feedback account's id, the sender id of the feedback chat's messages.
        return this.viewModel.chatUserInfoRepository.fetchUserInfo("syPpEbwZEKVuiBkvUYQox4uXBg53")
                .map(new app.dispatch.LambdaDispatcher(chats, this.viewModel, this.userId));
    }
}
