package app.chat3;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import app.account.AccountViewModel;
import app.chat2.ActionConsumer2;
import app.chat4.ChatUserInfoRepository;
import app.dispatch.LambdaDispatcher;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * The messages of one chat for the signed-in user: loads them page by page, sends new ones and keeps
 * their delivery status (0 sent, 1 stored, 2 read) in the database. The same object is named by its
 * callers as the chat's message interactor, sender, tracker and source (chat screen, feedback chat,
 * DI); app.chat.feedback.FeedbackChatMessageSource extends it for the feedback chat.
 */
public class ChatSyncInteractor {
    public final chat.ChatMessageRepository messageRepository;
    public final ChatUserInfoRepository userInfoRepository;
    public final AccountViewModel userDetailsInteractor;
    /** Ids of messages this user sent whose write is not yet seen back in the chat's messages. */
    public final Set<String> sentMessageIds = Collections.synchronizedSet(new LinkedHashSet<>());

    // The names under which the sender side reads the two values above.
    public final chat.ChatMessageRepository repository;
    public final Set<String> pendingMessageIds = sentMessageIds;

    public ChatSyncInteractor(chat.ChatMessageRepository messageRepository, ChatUserInfoRepository userInfoRepository, AccountViewModel userDetailsInteractor) {
        tf.b_2.h(messageRepository, "messageRepository");
        tf.b_2.h(userInfoRepository, "userInfoRepository");
        tf.b_2.h(userDetailsInteractor, "userDetailsInteractor");
        this.messageRepository = messageRepository;
        this.repository = messageRepository;
        this.userInfoRepository = userInfoRepository;
        this.userDetailsInteractor = userDetailsInteractor;
    }

    /**
     * The last pageSize messages of chatId for the current user, on the main thread, each with its
     * displayed text. The message of a notification is added when the chat does not hold it yet.
     * Messages this user sent get status 1 once they come back from the database; the others are
     * marked incoming.
     */
    @SuppressWarnings("unchecked")
    public Flowable<List<ChatMessage>> observeMessages(String chatId, ChatMessage notificationMessage, int pageSize) {
        Flowable<String> userIds = userDetailsInteractor.userId.map(String::valueOf);
        ChatMessageFetcher fetcher = new ChatMessageFetcher(chatId, messageRepository, pageSize, notificationMessage);
        Flowable<List<ChatMessage>> messages = userIds.switchMap(userId ->
                ((Flowable<List<ChatMessage>>) fetcher.apply(userId)).map(list -> markIncoming(list, userId)));
        return messages
                .doOnNext(new ActionConsumer2(this, chatId == null ? "" : chatId))
                .map(this::withDisplayedText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the messages that getMessages makes for the current user's id into chatId; their ids
     * are kept as sent, and a signed-in user's info is written beside them.
     */
    public Completable sendMessage(String chatId, Function1<? super String, ? extends List<ChatMessage>> getMessages) {
        tf.b_2.h(chatId, "chatId");
        tf.b_2.h(getMessages, "getMessages");
        return new SingleFlatMap<>(userDetailsInteractor.observeUserDetails(), new LambdaDispatcher(getMessages, this, chatId))
                .ignoreElement()
                .subscribeOn(Schedulers.io());
    }

    /** The text shown for a message: its text with web links that open in the app. */
    public SpannableStringBuilder buildMessageText(ChatMessage chatMessage) {
        String text = chatMessage.message;
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Linkify.addLinks(builder, Linkify.WEB_URLS);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.setSpan(UrlToRequestFunction.INSTANCE.apply(span.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static List<ChatMessage> markIncoming(List<ChatMessage> messages, String userId) {
        for (ChatMessage message : messages) {
            message.incoming = !userId.equals(message.senderId);
        }
        return messages;
    }

    private List<ChatMessage> withDisplayedText(List<ChatMessage> messages) {
        List<ChatMessage> result = new ArrayList<>(messages.size());
        for (ChatMessage message : messages) {
            message.displayedMessage = buildMessageText(message);
            result.add(message);
        }
        return result;
    }
}
