/*
 * Deferred work that, when invoked, asks the ErrorMapper to build updates for one chat id, owner
 * id and message list, and returns those updates paired with the same list it was given, so the
 * caller gets both from one call.
 */
package app.chat3;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.List;

public final class ChatMessageCacheEntry extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ErrorMapper store;
    public final String chatId;
    public final String ownerId;
    public final List<ChatMessage> messages;

    public ChatMessageCacheEntry(ErrorMapper errorMapper, String str, String str2, List<ChatMessage> list) {
        super(0);
        this.store = errorMapper;
        this.chatId = str;
        this.ownerId = str2;
        this.messages = list;
    }

    @Override
    public Object invoke() {
        ErrorMapper errorMapper = this.store;
        String str = this.chatId;
        String str2 = this.ownerId;
        List<ChatMessage> list = this.messages;
        return new kotlin.Pair<>(errorMapper.buildUpdates(str, str2, list), list);
    }
}
