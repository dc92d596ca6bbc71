/*
 * Builds a FeedbackChatMessageSource from the ChatUserInfoRepository in gsonProvider, the
 * AccountViewModel from getSecureStore, the Application and the FeedbackChatMessageRepository in
 * retryProvider, passed in that constructor order.
 */
package app.di;

import android.app.Application;
import app.account.AccountViewModel;
import app.chat.feedback.FeedbackChatMessageRepository;
import app.chat.feedback.FeedbackChatMessageSource;
import app.chat4.ChatUserInfoRepository;

public final class RepositoryProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RepositoryProvider2 INSTANCE = new RepositoryProvider2();

    public RepositoryProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        ChatUserInfoRepository userInfoRepository = (ChatUserInfoRepository) ServiceLocator.gsonProvider.getValue();
        AccountViewModel accountViewModel = instance.getSecureStore();
        Application context = instance.getApplication();
        // The message repository comes from the shared retryProvider holder, the same one
        // CompositeStoreProvider resolves, so the source and the info repository work on one
        // instance.
        FeedbackChatMessageRepository messageRepository = (FeedbackChatMessageRepository) ServiceLocator.retryProvider.getValue();
        return new FeedbackChatMessageSource(userInfoRepository, accountViewModel, context, messageRepository);
    }
}
