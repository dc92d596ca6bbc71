package chat2;

import app.chat4.ChatUserInfoMapper;
import app.chat4.ChatUserInfoTask;

import io.reactivex.Flowable;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Maps each source emission through ChatUserInfoMapper and feeds the result to UserDetailsSetter.
 * The view model disposes the returned subscription.
 */
public final class UserDetailsLoader extends Lambda implements Function0 {
    public final ChatViewModel viewModel;

    public UserDetailsLoader(ChatViewModel chatViewModel) {
        super(0);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke() {
        ChatUserInfoTask chatUserInfoTask = this.viewModel.userInteractor;
        // The details come on the thread that stored them (a sign-in's or sign-out's io thread, the refresh's
        // background thread): UserDetailsSetter sets its value on the main thread.
        Flowable flatMap = chatUserInfoTask.userDetailsInteractor.userDetails.map(new ChatUserInfoMapper(chatUserInfoTask, 2))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        return fk.a_2.g(flatMap, null, null, new UserDetailsSetter(this.viewModel), 3);
    }
}
