/*
 * Builds a FeedbackChatMessageRepository from the lazy holder for the FeedbackChatInfoRepository
 * and four resolved values: the DatabaseRef, the ChatUserInfoRepository, the RateUsPrefs in
 * uploadProvider and the FeedbackInfoFactory.
 */
package app.di;

import app.chat.FeedbackChatInfoRepository;
import app.chat.feedback.FeedbackChatMessageRepository;
import app.chat4.ChatUserInfoRepository;
import app.data.db.DatabaseRef;
import app.rateus.RateUsPrefs;
import feedback.FeedbackInfoFactory;

public final class DataSourceProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DataSourceProvider2 INSTANCE = new DataSourceProvider2();

    public DataSourceProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The info repository is passed as its holder, not its value, so it is built only when the
        // message repository first asks for it; CompositeStoreProvider's info repository needs a
        // resolved message repository, so resolving both here would tie the two constructions
        // together.
        kotlin.Lazy<FeedbackChatInfoRepository> chatInfoRepositoryProvider = ServiceLocator.licenseProvider;
        ServiceLocator instance = ServiceLocator.INSTANCE;
        DatabaseRef db = (DatabaseRef) ServiceLocator.recordProvider.getValue();
        ChatUserInfoRepository userInfoRepository = (ChatUserInfoRepository) ServiceLocator.gsonProvider.getValue();
        RateUsPrefs prefs = (RateUsPrefs) ServiceLocator.uploadProvider.getValue();
        FeedbackInfoFactory feedbackInfoFactory = (FeedbackInfoFactory) ServiceLocator.wallpaperProvider.getValue();
        return new FeedbackChatMessageRepository(chatInfoRepositoryProvider, db, userInfoRepository, prefs, feedbackInfoFactory);
    }
}
