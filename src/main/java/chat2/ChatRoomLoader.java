/*
 * Builds the work run when a chat is opened. For a non-empty chat id, it waits for the user id and
 * then runs ActionConsumer with the chat interactor and chat id. Otherwise it uses a Completable
 * that finishes at once without doing anything. The Completable goes to fk.a_2.f, whose return
 * value is passed back.
 */
package chat2;

import app.chat2.ActionConsumer;
import app.chat2.ChatInteractor;

import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.Completable;
import io.reactivex.Single;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatRoomLoader extends Lambda implements Function0 {
    public final String chatId;
    public final ChatViewModel viewModel;

    public ChatRoomLoader(ChatViewModel chatViewModel, String str) {
        super(0);
        this.viewModel = chatViewModel;
        this.chatId = str;
    }

    @Override
    public final Object invoke() {
        Completable completable;
        ChatInteractor chatInteractor = this.viewModel.getChatInteractor();
        String str = this.chatId;
        if (!(str == null || str.length() == 0)) {
            Single single = chatInteractor.userDetailsInteractor.observeUserId().doOnSuccess(new ActionConsumer(chatInteractor, str));
            // Turns the Single into a Completable that finishes when the Single succeeds,
            // discarding its value.
            completable = new CompletableFromSingle<>(single);
        } else {
            completable = CompletableEmpty.INSTANCE;
        }
        return fk.a_2.f(completable, null, null, 3);
    }
}
