package app.callbacks;

import app.chat2.ChatInfo;
import app.chat2.FirebaseChatRepository;
import app.chat4.ChatUserInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

/**
 * Last step of the chat list: gives each chat the info (nickname, picture) of the user it is with, and
 * emits the list again whenever one of those infos changes. An empty list is passed on as it is.
 */
public final class ChatListTransformer implements io.reactivex.functions.Function<List<ChatInfo>, Publisher<List<ChatInfo>>> {
    public final FirebaseChatRepository repository;

    public ChatListTransformer(FirebaseChatRepository repository) {
        this.repository = repository;
    }

    @Override
    public Publisher<List<ChatInfo>> apply(final List<ChatInfo> chats) {
        if (chats.isEmpty()) {
            return Flowable.just(chats);
        }
        List<Flowable<ChatUserInfo>> userInfos = new ArrayList<>();
        for (ChatInfo chat : chats) {
            userInfos.add(repository.userInfoRepository.fetchUserInfo(chat.targetUserId));
        }
        return Flowable.combineLatest(userInfos, infos -> {
            List<ChatInfo> result = new ArrayList<>();
            for (int i = 0; i < chats.size(); i++) {
                // Mask 31 keeps every field but targetUserInfo.
                result.add(ChatInfo.copy(chats.get(i), null, null, null, null, 0, (ChatUserInfo) infos[i], 31));
            }
            return result;
        });
    }
}
