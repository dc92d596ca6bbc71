package app.chat3;

import app.callbacks.ActionDispatcher;
import app.common.RxExtensionsKt;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.Objects;

import lk.l_2;

import tj.z_2;

import app.brochure.loader.BrochureUpdater;

public final class ChatMessageFetcher implements nj.g_2 {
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
        jj.g_2 observable;
        String chatId = this.chatId;
        ChatMessageRepository repository = this.repository;
        int limit = this.limit;
        ChatMessage chatMessage = this.message;
        String userId = (String) t;
        tf.b_2.h(repository, "this$0");
        tf.b_2.h(userId, "userId");
        // A null or empty chat id skips the query entirely rather than failing on it.
        if (chatId == null || chatId.length() == 0) {
            l_2 emptyList = l_2.n;
            int flowableConstant = jj.g_2.n;
            observable = dk.a_2.b(new z_2<>(emptyList));
        } else {
            ErrorMapper errorMapper = repository.errorMapper;
            Objects.requireNonNull(errorMapper);
            tf.b_2.h(chatId, "chatId");
            // Subscribes to at most limit messages of this chat. The message passed at
            // construction goes to the ActionDispatcher.
            observable = RxExtensionsKt.createFlowable(null, new ChatMessageSubscriber(errorMapper, chatId, limit), 1).r(new ActionDispatcher(chatMessage));
        }
        // Both branches end in the same BrochureUpdater step.
        return observable.m(new BrochureUpdater(repository, userId, chatId));
    }
}
