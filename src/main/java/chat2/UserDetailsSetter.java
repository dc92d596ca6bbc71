/*
 * Stores each ChatUserInfo from UserDetailsLoader's stream in userDetailsLiveData. setValue must
 * run on the main thread, which UserDetailsLoader's observeOn ensures.
 */
package chat2;

import app.chat4.ChatUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserDetailsSetter extends Lambda implements Function1 {
    public final ChatViewModel viewModel;

    public UserDetailsSetter(ChatViewModel chatViewModel) {
        super(1);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatUserInfo chatUserInfo = (ChatUserInfo) obj;
        this.viewModel.userDetailsLiveData.setValue(chatUserInfo);
        return Unit.INSTANCE;
    }
}
