/*
 * Builds a ChatListViewModel from locator getters and three lazily held chat services: feedback
 * chat info from licenseProvider, feedback messages from timerProvider and user info from
 * gsonProvider.
 */
package app.di;

import kotlin.Lazy;

import app.chat.ChatListViewModel;
import app.chat.FeedbackChatInfoRepository;
import app.chat.feedback.FeedbackChatMessageSource;
import app.chat4.ChatUserInfoRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PlaybackRepositoryProvider extends Lambda implements Function0 {
    public static final PlaybackRepositoryProvider instance = new PlaybackRepositoryProvider();

    public PlaybackRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // licenseProvider, timerProvider and gsonProvider are forced in that order; a provider
        // holding another type makes its cast throw ClassCastException.
        return new ChatListViewModel(serviceLocator.getSecureStore(), (FeedbackChatInfoRepository) ServiceLocator.licenseProvider.getValue(), (FeedbackChatMessageSource) ServiceLocator.timerProvider.getValue(), serviceLocator.getOfferRepository(), serviceLocator.getMediaStore(), (ChatUserInfoRepository) ServiceLocator.gsonProvider.getValue(), serviceLocator.getLocaleHelper());
    }
}
