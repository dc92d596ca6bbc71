package app.di;

import app.chat.FeedbackChatInfoRepository;
import app.chat.feedback.FeedbackChatMessageRepository;
import app.chat4.ChatUserInfoRepository;
import app.data.db.DatabaseRef;
import app.rateus.RateUsPrefs;
import feedback.FeedbackInfoFactory;

/**
 * Builds FeedbackChatMessageRepository on each call to a().
 */
public final class DataSourceProvider2 extends vk.i_2 implements uk.a_2 {
    public static final DataSourceProvider2 INSTANCE = new DataSourceProvider2();

    public DataSourceProvider2() {
        super(0);
    }

    @Override
    public Object a() {
        // Passed without getValue(). FeedbackChatInfoRepository's constructor takes a
        // FeedbackChatMessageRepository, so resolving it here would need one built before the
        // other.
        kk.c_2<FeedbackChatInfoRepository> chatInfoRepositoryProvider = ServiceLocator.licenseProvider;
        ServiceLocator instance = ServiceLocator.INSTANCE;
        DatabaseRef db = (DatabaseRef) ((kk.h_2) ServiceLocator.recordProvider).getValue();
        ChatUserInfoRepository userInfoRepository = (ChatUserInfoRepository) ((kk.h_2) ServiceLocator.gsonProvider).getValue();
        RateUsPrefs prefs = (RateUsPrefs) ((kk.h_2) ServiceLocator.uploadProvider).getValue();
        FeedbackInfoFactory feedbackInfoFactory = (FeedbackInfoFactory) ((kk.h_2) ServiceLocator.wallpaperProvider).getValue();
        return new FeedbackChatMessageRepository(chatInfoRepositoryProvider, db, userInfoRepository, prefs, feedbackInfoFactory);
    }
}
