/*
 * Offers three state LiveData values built from the interactor that ServiceLocator returns: the
 * user's details, the chat list, and the total unread count. Each comes from a Flowable wrapped by
 * createStateLiveData$default into a lazy holder. userDetails restarts on each new user id. chats
 * maps each list through ChatsMapper, and unreadCount sums the unread counts.
 */
package chat;

import android.app.Application;

import app.shoppinglist2.BaseViewModel;
import app.di.ServiceLocator;
import mappers.ChatsMapper;
import app.chat2.ChatInteractor;
import app.chat.HomeMapper;

import io.reactivex.Flowable;

import io.reactivex.internal.operators.flowable.FlowableMap;

public final class ChatListViewModel extends BaseViewModel {
    public final kotlin.Lazy userDetails;
    public final kotlin.Lazy chats;


    public ChatListViewModel(Application app) {
        super(app);
        tf.b_2.h(app, "app");
        app.chat.ChatListViewModel chatInteractor = ServiceLocator.INSTANCE.getKeyProvider();
        // switchMap drops the details stream for the previous id whenever userId emits a new one,
        // so only the latest user's details reach the LiveData.
        Flowable userDetailsObservable = chatInteractor.userDetailsInteractor.userId.switchMap(new HomeMapper(chatInteractor, 1));
        tf.b_2.g(userDetailsObservable, "userDetailsInteractor.us\u2026}\n            }\n        }");
        // In this $default form the mask 2 (bit 1) marks the second parameter, which is passed as
        // null, so that parameter takes its default value.
        this.userDetails = BaseViewModel.createStateLiveData$default(this, userDetailsObservable, null, 2, null);
        Flowable chatsObservable = chatInteractor.observeChats();
        ChatsMapper mapper = ChatsMapper.INSTANCE;
        // FlowableMap applies ChatsMapper to each emitted chat list before the list becomes state.
        this.chats = BaseViewModel.createStateLiveData$default(this, new FlowableMap<>(chatsObservable, mapper), null, 2, null);
    }

    /**
     * The number of unread messages over all the user's chats, as state LiveData like chats
     * (AlertsFragment shows it as the chats tab badge).
     */
    public final kotlin.Lazy unreadCount = BaseViewModel.createStateLiveData$default(this,
            ServiceLocator.INSTANCE.getKeyProvider().observeChats().map(chats -> {
                // The sum starts at zero, so an empty chat list gives 0. For example, chats with
                // 2, 0 and 5 unread give 7.
                int unread = 0;
                for (app.chat2.ChatInfo chat : chats) {
                    unread += chat.unreadCount;
                }
                return unread;
            }), null, 2, null);
}
