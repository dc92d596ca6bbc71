/*
 * Extends the Firebase chat repository so that every batch of updates built for a chat also stores
 * a fresh feedback info object. buildUpdates takes the map produced by the base class, adds one
 * FeedbackInfo instance under two keys derived from the chat id, and returns that same map.
 */
package app.chat;

import app.chat2.FirebaseChatRepository;
import app.chat3.MessageRepository;
import app.chat4.ChatUserInfo;
import app.chat4.ChatUserInfoRepository;
import app.data.db.DatabaseRef;
import app.update.AndroidConfig;

import com.sydara.sydara.v2.chat.feedback.info.FeedbackInfo;
import com.sydara.sydara.v2.chat.message.ChatMessage;

import feedback.FeedbackInfoFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FeedbackChatInfoRepository extends FirebaseChatRepository {
    public final FeedbackInfoFactory feedbackInfoRepository;

    public FeedbackChatInfoRepository(DatabaseRef databaseRef, MessageRepository messageRepository, ChatUserInfoRepository chatUserInfoRepository, AndroidConfig androidConfig, FeedbackInfoFactory feedbackInfoFactory) {
        super(databaseRef, messageRepository, chatUserInfoRepository, androidConfig);
        Intrinsics.checkNotNullParameter(databaseRef, "firebaseDb");
        Intrinsics.checkNotNullParameter(messageRepository, "messageRepository");
        Intrinsics.checkNotNullParameter(chatUserInfoRepository, "userInfoRepository");
        Intrinsics.checkNotNullParameter(androidConfig, "appInfo");
        Intrinsics.checkNotNullParameter(feedbackInfoFactory, "feedbackInfoRepository");
        this.feedbackInfoRepository = feedbackInfoFactory;
    }

    @Override // app.chat2.FirebaseChatRepository
    public Map<String, Object> buildUpdates(String str, String str2, ChatUserInfo chatUserInfo, String str3, List<ChatMessage> list) {
        Intrinsics.checkNotNullParameter(str, "chatId");
        Intrinsics.checkNotNullParameter(str2, "fromUserId");
        Intrinsics.checkNotNullParameter(chatUserInfo, "fromUserInfo");
        Intrinsics.checkNotNullParameter(str3, "toUserId");
        Intrinsics.checkNotNullParameter(list, "messages");
        // All five arguments have passed their null checks before the base class builds the map.
        Map<String, Object> buildUpdates = super.buildUpdates(str, str2, chatUserInfo, str3, list);
        FeedbackInfoFactory feedbackInfoFactory = this.feedbackInfoRepository;
        Objects.requireNonNull(feedbackInfoFactory);
        Intrinsics.checkNotNullParameter(buildUpdates, "map");
        Intrinsics.checkNotNullParameter(str, "chatId");
        // One object is created per call and shared by both entries, so for chatId "abc" the keys
        // "cfi/abc" and "ifi/abc" point to the same FeedbackInfo.
        FeedbackInfo createFeedbackInfo = feedbackInfoFactory.createFeedbackInfo();
        buildUpdates.put(Intrinsics.stringPlus("cfi/", str), createFeedbackInfo);
        buildUpdates.put(Intrinsics.stringPlus("ifi/", str), createFeedbackInfo);
        return buildUpdates;
    }
}
