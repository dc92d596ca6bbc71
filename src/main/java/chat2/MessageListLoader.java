/*
 * Runs after each non-empty message list reaches the screen. With a chat id, it waits for the user
 * id, converts it with SharedFunction.LONG_TO_STRING and passes it to a LambdaDispatcher built
 * from the list, the interactor and the chat id. Without a chat id, it completes at once. The
 * Completable goes to fk.a_2.f.
 */
package chat2;

import app.brochure.db.SharedFunction;
import app.chat3.ChatSyncInteractor;
import app.dispatch.LambdaDispatcher;
import com.sydara.sydara.v2.chat.message.ChatMessage;

import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.Completable;


import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageListLoader extends Lambda implements Function0 {
    public final List<ChatMessage> messages;
    public final ChatViewModel viewModel;

    public MessageListLoader(ChatViewModel chatViewModel, List<ChatMessage> list) {
        super(0);
        this.viewModel = chatViewModel;
        this.messages = list;
    }

    @Override
    public final Object invoke() {
        Completable completable;
        ChatSyncInteractor messageInteractor = this.viewModel.getMessageInteractor();
        // The chat id is read when the loader runs, not when it was created.
        String str = this.viewModel.chatId;
        List<ChatMessage> list = this.messages;
        if (str == null || str.length() == 0) {
            completable = CompletableEmpty.INSTANCE;
        } else {
            completable = messageInteractor.userDetailsInteractor.observeUserId().map(SharedFunction.LONG_TO_STRING).flatMapCompletable(new LambdaDispatcher(list, messageInteractor, str));
        }
        return fk.a_2.f(completable, null, null, 3);
    }
}
