package feedback;

import android.app.Application;

import androidx.lifecycle.Observer;

import app.chat.ChatListViewModel;
import app.chat.SendFeedbackMessage;
import app.chat3.ChatSyncInteractor;
import app.di.ServiceLocator;
import app.shoppinglist2.TrackedLiveData;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;

/**
 * The chat with the feedback team. Its messages come from the feedback chats' store; a reply
 * marks the rate-us flow as answered, and when the screen was opened from the rate-us prompt the
 * team's rate-us question is sent along with the first reply. chatEvents fires when a new message
 * of the team arrives while the screen is open.
 */
public final class ChatViewModel extends chat2.ChatViewModel {
    public final TrackedLiveData<Unit> chatEvents = new TrackedLiveData<>();
    public final ChatListViewModel repository;
    public boolean isFromRateUs;
    private boolean rateUsQuestionSent;
    private String lastTeamMessageId;
    private final Observer<List<ChatMessage>> teamMessageObserver = this::onMessages;

    public ChatViewModel(Application application) {
        super(application);
        this.repository = ServiceLocator.INSTANCE.getKeyProvider();
        this.messagesLiveData.observeForever(teamMessageObserver);
    }

    @Override
    public ChatSyncInteractor getMessageInteractor() {
        return repository.chatMessageInteractor;
    }

    @Override
    public Disposable sendMessage(String chatId, String text) {
        ChatMessage pending = null;
        if (isFromRateUs && !rateUsQuestionSent) {
            pending = repository.chatMessageInteractor.prepareFeedbackMessage(true).getFirst();
            rateUsQuestionSent = true;
        }
        return fk.a_2.f(getMessageInteractor().sendMessage(chatId, new SendFeedbackMessage(repository, text, pending)), null, null, 3);
    }

    private void onMessages(List<ChatMessage> messages) {
        String newest = null;
        for (ChatMessage message : messages) {
            if (ChatMessage.FEEDBACK_SENDER_ID.equals(message.senderId) && !message.isLocal) {
                newest = message.getMessageId();
            }
        }
        if (newest == null) {
            return;
        }
        // The first list only sets the mark; later lists fire for a newer team message.
        if (lastTeamMessageId != null && !newest.equals(lastTeamMessageId)) {
            chatEvents.setValue(Unit.INSTANCE);
        }
        lastTeamMessageId = newest;
    }

    @Override
    public void onCleared() {
        this.messagesLiveData.removeObserver(teamMessageObserver);
        super.onCleared();
    }
}
