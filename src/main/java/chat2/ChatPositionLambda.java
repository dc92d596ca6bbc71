/*
 * Receives a scroll position as a Number and reloads the current chat from that position. When the
 * chat id is null or empty there is no chat to load, and it does nothing.
 */
package chat2;

import com.sydara.sydara.v2.ui.chat.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatPositionLambda extends Lambda implements Function1 {
    public final ChatActivity activity;

    public ChatPositionLambda(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        ChatViewModel viewModel = this.activity.getViewModel();
        String str = viewModel.chatId;
        if (!(str == null || str.length() == 0)) {
            viewModel.loadChat(viewModel.chatId, intValue);
        }
        return Unit.INSTANCE;
    }
}
