/*
 * Holds the chat screen's state as LiveData: the message list, the user details and the chat
 * state. init records the target user, starting message and scroll position, starts both user
 * loaders and then calls loadChat. loadChat keeps a single message subscription and replaces it on
 * every call. Messages go out through sendGuestMessage, which either creates a chat via
 * sendTextMessage when none exists yet or posts to the current one via sendMessage.
 */
package chat2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.chat2.ChatInteractor;
import app.chat2.SenderMessageFactory;
import app.chat3.ChatSyncInteractor;
import app.chat3.SendChatMessage;
import app.chat4.ChatUserInfo;
import app.chat4.ChatUserInfoTask;
import app.di.ServiceLocator;
import app.shoppinglist2.BaseViewModel;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;


import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class ChatViewModel extends BaseViewModel {
    /**
     * Null or empty until a chat is loaded. ChatPositionLambda, ChatSendAction and
     * MessageListLoader each check it before using it.
     */
    public String chatId;
    public final MutableLiveData<ChatUserInfo> chatStateLiveData;
    public final ChatInteractor chatInteractor;
    public ChatMessage message;
    public final ChatSyncInteractor messageInteractor;
    public final MutableLiveData<List<ChatMessage>> messagesLiveData;
    /**
     * Kept apart from disposables so that loadChat can replace it. onCleared disposes it
     * separately.
     */
    public Disposable messagesJob;
    public int scrollPosition;
    public final MutableLiveData<ChatUserInfo> userDetailsLiveData;
    public final ChatUserInfoTask userInteractor;
    public String targetUserId;

    public ChatViewModel(Application application) {
        super(application);
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.userInteractor = serviceLocator.getBrochureCache();
        // Both interactors come from lazy providers and are resolved once, here.
        this.chatInteractor = (ChatInteractor) ((Lazy) ServiceLocator.catalogStoreProvider).getValue();
        this.messageInteractor = (ChatSyncInteractor) ServiceLocator.priceFormatProvider.getValue();
        this.messagesLiveData = new MutableLiveData<>();
        this.userDetailsLiveData = new MutableLiveData<>();
        this.chatStateLiveData = new MutableLiveData<>();
        this.targetUserId = "";
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
        Disposable disposable = this.messagesJob;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public ChatInteractor getChatInteractor() {
        return this.chatInteractor;
    }

    public ChatSyncInteractor getMessageInteractor() {
        return this.messageInteractor;
    }

    public Single<String> sendTextMessage(String str) {
        ChatInteractor chatInteractor = getChatInteractor();
        String str2 = this.targetUserId;
        // The Single yields a chat id, which ChatSendAction passes to ChatIdHandler to load that
        // chat.
        return chatInteractor.observeChatsForUser(str2, new SenderMessageFactory(str, str2));
    }

    public void sendGuestMessage(String str, String str2) {
        // Only the text is forwarded. The chat id is captured now, so a chat loaded afterwards is
        // not seen by this action.
        addDisposable(new ChatSendAction(this.chatId, this, str));
    }

    /**
     * Fields are set before the loaders are added because UserIdLoader reads targetUserId and
     * loadChat reads message.
     */
    public final void init(String str, String str2, ChatMessage chatMessage, int i) {
        this.targetUserId = str2;
        this.message = chatMessage;
        this.scrollPosition = i;
        addDisposable(new UserDetailsLoader(this));
        addDisposable(new UserIdLoader(this));
        loadChat(str, i);
    }

    public void loadChat(String str, int i) {
        this.chatId = str;
        addDisposable(new ChatRoomLoader(this, str));
        Disposable disposable = this.messagesJob;
        if (disposable != null) {
            // Disposing first stops the previous chat's stream, so only the newest chat updates
            // messagesLiveData.
            disposable.dispose();
        }
        final class MessagesObserver extends Lambda implements Function1 {
            MessagesObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                List list = (List) obj;
                ChatViewModel.this.messagesLiveData.setValue(list);
                return Unit.INSTANCE;
            }
        }
        // Starts from the stored message and position i. The subscription is kept in messagesJob
        // instead of being added to disposables.
        this.messagesJob = fk.a_2.g(getMessageInteractor().observeMessages(str, this.message, i), null, null, new MessagesObserver(), 3);
    }

    public Disposable sendMessage(String str, String str2) {
        ChatSyncInteractor messageInteractor = getMessageInteractor();
        String str3 = this.targetUserId;
        // The message text and the target user id travel together in SendChatMessage.
        return fk.a_2.f(messageInteractor.sendMessage(str, new SendChatMessage(str2, str3)), null, null, 3);
    }
}
