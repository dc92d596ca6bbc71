/*
 * Holds one batch of chat messages and a flag that tells whether more messages follow;
 * ChatFunctions uses the flag to choose the emit delay.
 */
package app.chat.feedback;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageBatch {
    public final boolean hasMore;
    public final List<ChatMessage> messages;

    public ChatMessageBatch(List<ChatMessage> list, boolean z10) {
        Intrinsics.checkNotNullParameter(list, "messages");
        this.messages = list;
        this.hasMore = z10;
    }
}
