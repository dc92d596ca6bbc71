/*
 * Builds a ChatInteractor from the AccountViewModel returned by getSecureStore, the
 * FirebaseChatRepository in catalogRepoProvider and the ChatUserInfoRepository in gsonProvider.
 */
package app.di;

import app.account.AccountViewModel;
import app.chat2.ChatInteractor;
import app.chat2.FirebaseChatRepository;
import app.chat4.ChatUserInfoRepository;

public final class ListingProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ListingProvider2 INSTANCE = new ListingProvider2();

    public ListingProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        AccountViewModel accountViewModel = instance.getSecureStore();
        // catalogRepoProvider is typed to yield FirebaseChatRepository, so no cast is needed;
        // ImageStoreProvider shows how that type is constructed.
        FirebaseChatRepository liveChatRepository = ServiceLocator.catalogRepoProvider.getValue();
        ChatUserInfoRepository userInfoRepository = (ChatUserInfoRepository) ServiceLocator.gsonProvider.getValue();
        return new ChatInteractor(accountViewModel, liveChatRepository, userInfoRepository);
    }
}
