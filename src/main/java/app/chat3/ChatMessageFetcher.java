/*
 * Maps a user id to a Flowable of chat message lists for one chat. With no chat id the stream is
 * one empty list; otherwise it is a live subscription built by ChatMessageSubscriber with the
 * limit, each list transformed by an ActionDispatcher holding the stored message. Both branches
 * pass every emitted list through a ChatSeenMarker built from the repository, user id and chat id.
 */
package app.chat3;

import app.callbacks.ActionDispatcher;
import app.common.RxExtensionsKt;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.Objects;

import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableJust;


public final class ChatMessageFetcher implements io.reactivex.functions.Function {
    public final String chatId;
    public final ChatMessageRepository repository;
    public final int limit;
    public final ChatMessage message;

    public ChatMessageFetcher(String chatId, ChatMessageRepository chatMessageRepository, int limit, ChatMessage chatMessage) {
        this.chatId = chatId;
        this.repository = chatMessageRepository;
        this.limit = limit;
        this.message = chatMessage;
    }

    @Override
    public final Object apply(Object t) {
        io.reactivex.Flowable observable;
        String chatId = this.chatId;
        ChatMessageRepository repository = this.repository;
        int limit = this.limit;
        ChatMessage chatMessage = this.message;
        // The incoming value must be a String user id; any other type fails this cast with
        // ClassCastException.
        String userId = (String) t;
        tf.b_2.h(repository, "this$0");
        tf.b_2.h(userId, "userId");
        // A null or empty chat id short-circuits to a single empty list, so no database listener
        // is created for it.
        if (chatId == null || chatId.length() == 0) {
            java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
            int flowableConstant = io.reactivex.Flowable.bufferSize();
            observable = io.reactivex.plugins.RxJavaPlugins.onAssembly(new FlowableJust<>(emptyList));
        } else {
            ErrorMapper errorMapper = repository.errorMapper;
            Objects.requireNonNull(errorMapper);
            tf.b_2.h(chatId, "chatId");
            observable = RxExtensionsKt.createFlowable$default(null, new ChatMessageSubscriber(errorMapper, chatId, limit), 1).map(new ActionDispatcher(chatMessage));
        }
        return observable.doOnNext(new ChatSeenMarker(repository, userId, chatId));
    }
}
