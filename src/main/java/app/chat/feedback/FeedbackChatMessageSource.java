/*
 * Chat sync interactor for the feedback chat that decorates message text and prepares the first
 * local message shown there. Messages from one fixed sender id are wrapped in a CommandSpannable,
 * and all others keep the base text. prepareFeedbackMessage builds either a rate-us or a starter
 * message. For the starter, the rate-us preferences held by the repository keep its timestamp
 * stable across calls.
 */
package app.chat.feedback;

import app.account.AccountViewModel;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.chat3.ChatSyncInteractor;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.rateus.RateUsPrefs;

import app.text.CommandSpannable;

import app.chat4.ChatUserInfoRepository;

public final class FeedbackChatMessageSource extends ChatSyncInteractor {
    public final Context context;
    public final FeedbackChatMessageRepository feedbackRepository;

    public FeedbackChatMessageSource(ChatUserInfoRepository chatUserInfoRepository, AccountViewModel accountViewModel, Context context2, FeedbackChatMessageRepository feedbackChatMessageRepository) {
        super(feedbackChatMessageRepository, chatUserInfoRepository, accountViewModel);
        Intrinsics.checkNotNullParameter(chatUserInfoRepository, "chatUserInfoRepository");
        Intrinsics.checkNotNullParameter(accountViewModel, "userDetailsInteractor");
        Intrinsics.checkNotNullParameter(feedbackChatMessageRepository, "feedbackChatMessageRepository");
        this.context = context2;
        this.feedbackRepository = feedbackChatMessageRepository;
    }

    @Override
    public SpannableStringBuilder buildMessageText(ChatMessage chatMessage) {
        SpannableStringBuilder buildMessageText = super.buildMessageText(chatMessage);
        // Same fixed id that FeedbackMessageFunction puts into the messages it builds.
        if (Intrinsics.areEqual(chatMessage.senderId, "syPpEbwZEKVuiBkvUYQox4uXBg53")) {
            return new CommandSpannable(this.context, buildMessageText);
        }
        return buildMessageText;
    }

    /**
     * The returned Boolean is true when the message is new and false when an earlier starter
     * timestamp was reused; a rate-us message always counts as new and never touches the
     * preference.
     */
    public final Pair<ChatMessage, Boolean> prepareFeedbackMessage(boolean z10) {
        ChatMessage.Companion companion = ChatMessage.Companion;
        Context context2 = this.context;
        ChatMessage createRateUsMessage = z10 ? companion.createRateUsMessage(context2) : companion.createStarterMessage(context2);
        boolean z11 = true;
        if (!z10) {
            RateUsPrefs rateUsPrefs = this.feedbackRepository.rateUsPrefs;
            ReadWriteProperty delegate = rateUsPrefs.feedbackStarterTimestampPref;
            // Index 4 of the delegated properties must stay the one that backs
            // feedbackStarterTimestampPref for both the read and the write below.
            KProperty[] properties = RateUsPrefs.$$delegatedProperties;
            long longValue = ((Number) delegate.getValue(rateUsPrefs, properties[4])).longValue();
            // A positive stored value means a starter was shown before, so it keeps that first
            // time: a stored 1000 sets this message's timestamp to 1000. Zero or less stores this
            // message's own timestamp for later calls.
            if (longValue > 0) {
                createRateUsMessage.timestamp = longValue;
                z11 = false;
            } else {
                long timestamp = createRateUsMessage.timestamp;
                RateUsPrefs prefs = this.feedbackRepository.rateUsPrefs;
                prefs.feedbackStarterTimestampPref.setValue(prefs, properties[4], timestamp);
            }
        }
        return new Pair<>(createRateUsMessage, Boolean.valueOf(z11));
    }
}
