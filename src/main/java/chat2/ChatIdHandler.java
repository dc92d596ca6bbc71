/*
 * Callback that takes the chat id produced when a first message creates a chat, then loads that
 * chat at the scroll position the view model already holds.
 */
package chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatIdHandler extends Lambda implements Function1 {
    public final ChatViewModel viewModel;

    public ChatIdHandler(ChatViewModel chatViewModel) {
        super(1);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ChatViewModel chatViewModel = this.viewModel;
        chatViewModel.loadChat(str, chatViewModel.scrollPosition);
        return Unit.INSTANCE;
    }
}
