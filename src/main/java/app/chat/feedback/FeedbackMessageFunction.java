/*
 * Kotlin function that takes the current user id and builds the messages for the feedback chat: a
 * new message with the chat id, that user id and a fixed id, plus the pending message when its
 * type is 2. A kept pending message is addressed to the user and given status 2. The array passed
 * to t4_2.s holds the pending slot, or null, before the new message.
 */
package app.chat.feedback;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import db.t4_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackMessageFunction extends Lambda implements Function1 {
    public final String chatId;
    public final ChatMessage pendingMessage;

    public FeedbackMessageFunction(String str, ChatMessage chatMessage) {
        super(1);
        this.chatId = str;
        this.pendingMessage = chatMessage;
    }

    @Override
    public Object invoke(Object obj) {
        String userId = (String) obj;
        Intrinsics.checkNotNullParameter(userId, "userId");
        ChatMessage chatMessage = new ChatMessage(this.chatId, 0L, userId, "syPpEbwZEKVuiBkvUYQox4uXBg53", false, 0, 0, null, null, false, 946, null);
        boolean z10 = true;
        ChatMessage chatMessage2 = this.pendingMessage;
        // Only a pending message of type 2 is kept; a null message or any other type becomes null.
        if (chatMessage2 == null || chatMessage2.messageType != 2) {
            z10 = false;
        }
        if (!z10) {
            chatMessage2 = null;
        }
        if (chatMessage2 != null) {
            // Changes the caller's pending object in place, so the new target and status show
            // wherever that message is referenced.
            chatMessage2.targetId = userId;
        }
        if (chatMessage2 != null) {
            chatMessage2.messageStatus = 2;
        }
        return t4_2.s(new ChatMessage[]{chatMessage2, chatMessage});
    }
}
