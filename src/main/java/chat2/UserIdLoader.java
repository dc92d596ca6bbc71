/*
 * Fetches the chat user info for the target user id, read from the view model when this runs. Each
 * result goes to ChatStateSetter, which puts it into chatStateLiveData.
 */
package chat2;

import app.chat4.ChatUserInfoTask;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserIdLoader extends Lambda implements Function0 {
    public final ChatViewModel viewModel;

    public UserIdLoader(ChatViewModel chatViewModel) {
        super(0);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke() {
        ChatUserInfoTask chatUserInfoTask = this.viewModel.userInteractor;
        String str = this.viewModel.targetUserId;
        return fk.a_2.g(chatUserInfoTask.chatUserInfoRepository.fetchUserInfo(str), null, null, new ChatStateSetter(this.viewModel), 3);
    }
}
