/*
 * Chat message repository for the feedback chat. When it builds the write map for a batch of
 * messages, it adds a feedback-info entry beside the entries the base repository produces. It also
 * holds the rate-us preferences, which FeedbackChatMessageSource reads and writes through it to
 * keep the starter-message timestamp.
 */
package app.chat.feedback;

import chat.ChatMessageRepository;

import app.chat.FeedbackChatInfoRepository;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import feedback.FeedbackInfoFactory;

import app.data.db.DatabaseRef;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.rateus.RateUsPrefs;

import app.chat4.ChatUserInfoRepository;

public final class FeedbackChatMessageRepository extends ChatMessageRepository {
    public final FeedbackInfoFactory feedbackInfoRepository;
    public final RateUsPrefs rateUsPrefs;

    /**
     * Passes the database, the lazy chat-info repository and the user-info repository to the base
     * class, and keeps the two feedback-specific dependencies.
     */
    public FeedbackChatMessageRepository(Lazy<FeedbackChatInfoRepository> lazy, DatabaseRef databaseRef, ChatUserInfoRepository chatUserInfoRepository, RateUsPrefs rateUsPrefs2, FeedbackInfoFactory feedbackInfoFactory) {
        super(databaseRef, lazy, chatUserInfoRepository);
        Intrinsics.checkNotNullParameter(lazy, "chatInfoRepositoryLazy");
        Intrinsics.checkNotNullParameter(databaseRef, "firebaseDb");
        Intrinsics.checkNotNullParameter(chatUserInfoRepository, "userInfoRepository");
        Intrinsics.checkNotNullParameter(rateUsPrefs2, "rateUsPrefs");
        Intrinsics.checkNotNullParameter(feedbackInfoFactory, "feedbackInfoRepository");
        this.rateUsPrefs = rateUsPrefs2;
        this.feedbackInfoRepository = feedbackInfoFactory;
    }

    @Override
    public Map<String, Object> buildChatMessagesMap(String str, String str2, List<ChatMessage> list) {
        String str3 = str;
        String str4 = str2;
        List<ChatMessage> list2 = list;
        Intrinsics.checkNotNullParameter(str3, "fromId");
        Intrinsics.checkNotNullParameter(str4, "chatId");
        Intrinsics.checkNotNullParameter(list2, "messages");
        // Starts from the base class's map of entries for these messages, then adds to that same
        // map and returns it.
        Map<String, Object> buildChatMessagesMap = super.buildChatMessagesMap(str3, str4, list2);
        FeedbackInfoFactory feedbackInfoFactory = this.feedbackInfoRepository;
        Objects.requireNonNull(feedbackInfoFactory);
        Intrinsics.checkNotNullParameter(buildChatMessagesMap, "map");
        Intrinsics.checkNotNullParameter(str4, "chatId");
        // The key is "cfi/" plus the chat id, so chat "abc" writes to "cfi/abc"; the factory
        // creates a new value on every call, so each write carries fresh feedback info.
        buildChatMessagesMap.put(Intrinsics.stringPlus("cfi/", str4), feedbackInfoFactory.createFeedbackInfo());
        return buildChatMessagesMap;
    }
}
