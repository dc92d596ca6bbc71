package app.chat.feedback2;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Connects the feedback chat screen to the chat with the given id (null or empty while none
 * exists): the view model loads its last pageSize messages and shows the notification message
 * that opened the screen, if any.
 */
public final class SendMessageCallback implements Function1<String, Unit> {
    public final feedback.ChatViewModel viewModel;
    public final ChatMessage notificationMessage;
    public final int pageSize;

    public SendMessageCallback(feedback.ChatViewModel viewModel, ChatMessage notificationMessage, int pageSize) {
        this.viewModel = viewModel;
        this.notificationMessage = notificationMessage;
        this.pageSize = pageSize;
    }

    @Override
    public Unit invoke(String chatId) {
        viewModel.init(chatId, ChatMessage.FEEDBACK_SENDER_ID, notificationMessage, pageSize);
        return Unit.INSTANCE;
    }
}
