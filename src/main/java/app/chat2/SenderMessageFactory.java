/*
 * Given a sender id, builds a single ChatMessage holding the captured chat id and text, and wraps
 * it with t4_2.q. Its Function1 shape fits the chatsFunction parameter of
 * ChatInteractor.observeChatsForUser.
 */
package app.chat2;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import db.t4_2;

import kotlin.jvm.functions.Function1;

public final class SenderMessageFactory extends kotlin.jvm.internal.Lambda implements Function1 {
    public final String chatId;
    public final String text;

    @Override
    public Object invoke(Object arg) {
        String senderId = (String) arg;
        tf.b_2.h(senderId, "senderId");
        ChatMessage message = new ChatMessage(chatId, 0L, senderId, text, false, 0, 1, null,
                null, false, 946, null);
        return t4_2.q(message);
    }

    public SenderMessageFactory(String chatId, String text) {
        super(1);
        this.chatId = chatId;
        this.text = text;
    }
}
