/*
 * Maps values from the chat list view model's streams, with kind choosing among three mappings: a
 * feedback button visibility flag, the chat stream for a user id, and a one-time lookup of a chat
 * id under the user's fd node.
 */
package app.chat;

import app.chat2.ChatSnapshotEmitter;
import app.chat2.FirebaseChatRepository;
import app.common.QueryObservables;

import io.reactivex.functions.Function;

import mapping.ChatInfoMapper;

import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.Single;

public final class HomeMapper implements Function {
    public final int kind;
    public final ChatListViewModel target;

    @Override
    public final Object apply(Object obj) {
        switch(this.kind) {
            case 0: {
                Boolean resolved = (Boolean) obj;
                // True only when the prompt is not yet resolved and the remote config flag
                // show_feedback_button is on; a null input throws when it is unboxed.
                return Boolean.valueOf(!resolved && this.target.remoteConfig.remoteConfig.getBoolean("show_feedback_button"));
            }
            case 1: {
                Long userId = (Long) obj;
                return this.target.chatInfoRepository.observeChats(String.valueOf(userId.longValue())).switchMap(new ChatInfoMapper(this.target, userId));
            }
            default: {
                Long userId = (Long) obj;
                FirebaseChatRepository repository = this.target.chatInfoRepository;
                String userIdText = String.valueOf(userId.longValue());
                // firstOrError takes only the first snapshot, and ChatFunctions kind 0 maps it to
                // a chat id or an empty string.
                Single chats = QueryObservables.observe(repository.firebaseDb.getReference("fd").child(userIdText), new ChatSnapshotEmitter(repository)).firstOrError();
                return new SingleMap<>(chats, ChatFunctions.latestChatSenderId);
            }
        }
    }

    public HomeMapper(ChatListViewModel chatListViewModel, int i) {
        this.kind = i;
        this.target = chatListViewModel;
    }
}
