/*
 * Sends a message using the chat id captured when the action was created. With no chat yet (null
 * or empty id), sendTextMessage creates one and ChatIdHandler loads it with the returned id.
 * Otherwise the text goes through sendMessage into the existing chat.
 */
package chat2;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatSendAction extends Lambda implements Function0 {
    public final String chatId;
    public final String text;
    public final ChatViewModel viewModel;

    public ChatSendAction(String str, ChatViewModel chatViewModel, String str2) {
        super(0);
        this.chatId = str;
        this.viewModel = chatViewModel;
        this.text = str2;
    }

    @Override
    public final Object invoke() {
        String str = this.chatId;
        boolean z = false;
        if (str == null || str.length() == 0) {
            z = true;
        }
        return z ? fk.a_2.h(this.viewModel.sendTextMessage(this.text), null, new ChatIdHandler(this.viewModel), 1) : this.viewModel.sendMessage(this.chatId, this.text);
    }
}
