/*
 * Builds a FirebaseChatRepository from the DatabaseRef in recordProvider, the
 * ChatMessageRepository in localRepoProvider, the ChatUserInfoRepository in gsonProvider and the
 * AndroidConfig from getSettings. Each lazy value is resolved, and built on first access, before
 * the constructor runs.
 */
package app.di;

import app.chat2.FirebaseChatRepository;
import app.chat3.ChatMessageRepository;
import app.chat4.ChatUserInfoRepository;
import app.data.db.DatabaseRef;
import app.update.AndroidConfig;

public final class ImageStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ImageStoreProvider INSTANCE = new ImageStoreProvider();

    public ImageStoreProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        DatabaseRef db = (DatabaseRef) ServiceLocator.recordProvider.getValue();
        ChatMessageRepository messageRepository = (ChatMessageRepository) ServiceLocator.localRepoProvider.getValue();
        ChatUserInfoRepository userInfoRepository = (ChatUserInfoRepository) ServiceLocator.gsonProvider.getValue();
        AndroidConfig androidConfig = instance.getSettings();
        return new FirebaseChatRepository(db, messageRepository, userInfoRepository, androidConfig);
    }
}
