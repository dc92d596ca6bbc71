/*
 * Assembles a FeedbackChatInfoRepository from five dependencies: the DatabaseRef in
 * recordProvider, the FeedbackChatMessageRepository in retryProvider, the ChatUserInfoRepository
 * in gsonProvider, the AndroidConfig from getSettings and the FeedbackInfoFactory in
 * wallpaperProvider.
 */
package app.di;

import app.chat.FeedbackChatInfoRepository;
import app.chat.feedback.FeedbackChatMessageRepository;
import app.chat4.ChatUserInfoRepository;
import app.data.db.DatabaseRef;
import app.update.AndroidConfig;
import feedback.FeedbackInfoFactory;

public final class CompositeStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CompositeStoreProvider INSTANCE = new CompositeStoreProvider();

    public CompositeStoreProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        DatabaseRef db = (DatabaseRef) ServiceLocator.recordProvider.getValue();
        // The message repository is resolved eagerly here, while DataSourceProvider2 gives a
        // FeedbackChatMessageRepository only a lazy holder for the info repository, so building
        // that message repository does not require this one to exist yet.
        FeedbackChatMessageRepository messageRepository = (FeedbackChatMessageRepository) ServiceLocator.retryProvider.getValue();
        ChatUserInfoRepository userInfoRepository = (ChatUserInfoRepository) ServiceLocator.gsonProvider.getValue();
        AndroidConfig androidConfig = instance.getSettings();
        FeedbackInfoFactory feedbackInfoFactory = (FeedbackInfoFactory) ServiceLocator.wallpaperProvider.getValue();
        return new FeedbackChatInfoRepository(db, messageRepository, userInfoRepository, androidConfig, feedbackInfoFactory);
    }
}
