/*
 * Supplies the chat list for the signed-in user by extending ChatInteractor, and exposes the
 * feedback repository, message source, rate-us manager, preferences and remote config as public
 * fields that other classes in this package read. observeChats follows the user id stream and,
 * through HomeMapper kind 1, switches to the repository's chat stream for each new id, mapping
 * every emission with ChatInfoMapper.
 */
package app.chat;

import app.account.AccountViewModel;
import app.chat.feedback.FeedbackChatMessageSource;
import app.chat2.ChatInfo;
import app.chat2.ChatInteractor;
import app.chat4.ChatUserInfoRepository;
import app.config.AppRemoteConfig;
import app.prefs.AppPreferences;
import app.rateus.RateUsManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.Flowable;

public final class ChatListViewModel extends ChatInteractor {
    public final FeedbackChatInfoRepository chatInfoRepository;
    public final FeedbackChatMessageSource chatMessageInteractor;
    public final ChatUserInfoRepository chatUserInfoRepository;
    public final AppPreferences generalPrefs;
    /** The same preferences under the name the rate-us view model reads them by. */
    public final AppPreferences preferences;
    public final AppRemoteConfig remoteConfig;
    public final RateUsManager rateUsInteractor;
    public final AccountViewModel userDetailsInteractor;

    /**
     * Field initializers, the service field among them, run right after super returns and before
     * these assignments, so any read of the other fields from FeedbackChatService's constructor
     * would see null.
     */
    public ChatListViewModel(AccountViewModel accountViewModel, FeedbackChatInfoRepository feedbackChatInfoRepository, FeedbackChatMessageSource feedbackChatMessageSource, RateUsManager rateUsManager, AppPreferences appPreferences, ChatUserInfoRepository chatUserInfoRepository, AppRemoteConfig appRemoteConfig) {
        // The base class receives these three arguments before the null checks below run.
        super(accountViewModel, feedbackChatInfoRepository, chatUserInfoRepository);
        Intrinsics.checkNotNullParameter(accountViewModel, "userDetailsInteractor");
        Intrinsics.checkNotNullParameter(feedbackChatInfoRepository, "chatInfoRepository");
        Intrinsics.checkNotNullParameter(feedbackChatMessageSource, "chatMessageInteractor");
        Intrinsics.checkNotNullParameter(rateUsManager, "rateUsInteractor");
        Intrinsics.checkNotNullParameter(appPreferences, "generalPrefs");
        Intrinsics.checkNotNullParameter(chatUserInfoRepository, "chatUserInfoRepository");
        Intrinsics.checkNotNullParameter(appRemoteConfig, "remoteConfig");
        this.userDetailsInteractor = accountViewModel;
        this.chatInfoRepository = feedbackChatInfoRepository;
        this.chatMessageInteractor = feedbackChatMessageSource;
        this.rateUsInteractor = rateUsManager;
        this.generalPrefs = appPreferences;
        this.preferences = appPreferences;
        this.chatUserInfoRepository = chatUserInfoRepository;
        this.remoteConfig = appRemoteConfig;
    }

    @Override
    public Flowable<List<ChatInfo>> observeChats() {
        // switchMap drops the previous user's chat subscription whenever userId emits a new id, so
        // subscribers only see the current user's chats.
        Flowable chats = this.userDetailsInteractor.userId.switchMap(new HomeMapper(this, 1));
        Intrinsics.checkNotNullExpressionValue(chats, "userDetailsInteractor.us\u2026}\n            }\n        }");
        return chats;
    }

    /** Opens the user's chat with the feedback team. */
    public final FeedbackChatService service = new FeedbackChatService(this);
}
