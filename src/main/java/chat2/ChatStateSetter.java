/*
 * Callback that stores each ChatUserInfo from UserIdLoader's fetch in chatStateLiveData, where the
 * chat screen's observers receive it.
 */
package chat2;

import app.chat4.ChatUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatStateSetter extends Lambda implements Function1 {
    public final ChatViewModel viewModel;

    public ChatStateSetter(ChatViewModel chatViewModel) {
        super(1);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatUserInfo chatUserInfo = (ChatUserInfo) obj;
        this.viewModel.chatStateLiveData.setValue(chatUserInfo);
        return Unit.INSTANCE;
    }
}
