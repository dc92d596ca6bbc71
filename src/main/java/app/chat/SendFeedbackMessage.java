/*
 * Builds the messages to send once the sender id is known. It records the feedback as submitted in
 * the rate-us manager, creates a new message with the stored text from the sender to the fixed
 * target id, and returns it after the pending message, if there is one.
 */
package app.chat;

import app.rateus.RateUsManager;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import com.sydara.sydara.v2.chat.feedback.rate.RateUsState;
import com.sydara.sydara.v2.chat.message.ChatMessage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SendFeedbackMessage extends Lambda implements Function1 {
    public final ChatListViewModel presenter;
    public final ChatMessage pendingMessage;
    public final String text;

    public SendFeedbackMessage(ChatListViewModel chatListViewModel, String str, ChatMessage chatMessage) {
        super(1);
        this.presenter = chatListViewModel;
        this.text = str;
        this.pendingMessage = chatMessage;
    }

    @Override
    public Object invoke(Object obj) {
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(str2, "senderId");
        RateUsManager rateUsManager = this.presenter.rateUsInteractor;
        Objects.requireNonNull(rateUsManager);
        rateUsManager.setState(RateUsState.FEEDBACK_SUBMITTED, true);
        ChatMessage message = new ChatMessage(this.text, 0L, str2, "syPpEbwZEKVuiBkvUYQox4uXBg53", false, 0, 1, null, null, false, 946, null);
        ChatMessage chatMessage = this.pendingMessage;
        // The pending message is changed in place: its targetId becomes the sender id and its
        // status becomes 2.
        if (chatMessage != null) {
            chatMessage.targetId = str2;
        }
        if (chatMessage != null) {
            chatMessage.messageStatus = 2;
        }
        // listOfNotNull drops a null pending message, which leaves a one-element list; otherwise
        // the pending message comes first.
        return CollectionsKt.listOfNotNull(new ChatMessage[]{chatMessage, message});
    }
}
