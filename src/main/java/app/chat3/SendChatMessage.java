/*
 * Turns a user id into the result of t4_2.q on a new ChatMessage. The message is built from the
 * stored message id and text plus the given user id, with every other constructor argument fixed.
 */
package app.chat3;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import db.t4_2;

public final class SendChatMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String messageId;
    public final String text;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        tf.b_2.h(str, "userId");
        return t4_2.q(new ChatMessage(this.messageId, 0L, str, this.text, false, 0, 0, null, null, false, 946, null));
    }

    public SendChatMessage(String str, String str2) {
        super(1);
        this.messageId = str;
        this.text = str2;
    }
}
