package app.di;

import app.chat2.FirebaseChatRepository;
import app.chat3.ChatMessageRepository;
import app.chat4.ChatUserInfoRepository;
import app.data.db.DatabaseRef;
import app.update.AndroidConfig;

/**
 * Builds FirebaseChatRepository on each call to a().
 */
public final class ImageStoreProvider extends vk.i_2 implements uk.a_2 {
    public static final ImageStoreProvider INSTANCE = new ImageStoreProvider();

    public ImageStoreProvider() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        DatabaseRef db = (DatabaseRef) ((kk.h_2) ServiceLocator.recordProvider).getValue();
        // Messages come from localRepoProvider as ChatMessageRepository.
        // FeedbackChatInfoRepository instead uses the feedback message repository on
        // retryProvider.
        ChatMessageRepository messageRepository = (ChatMessageRepository) ((kk.h_2) ServiceLocator.localRepoProvider).getValue();
        ChatUserInfoRepository userInfoRepository = (ChatUserInfoRepository) ((kk.h_2) ServiceLocator.gsonProvider).getValue();
        AndroidConfig androidConfig = instance.getSettings();
        return new FirebaseChatRepository(db, messageRepository, userInfoRepository, androidConfig);
    }
}
