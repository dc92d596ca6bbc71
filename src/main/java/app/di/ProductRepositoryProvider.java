/*
 * Builds the ChatSyncInteractor that profileRepoProvider holds (also read as priceFormatProvider).
 * Its inputs are the ChatInfoSource from CatalogRepositoryProvider, the ChatUserInfoRepository
 * from gsonProvider and the AccountViewModel from getSecureStore.
 */
package app.di;

import app.chat3.ChatSyncInteractor;
import app.chat3.ChatInfoSource;

import app.chat4.ChatUserInfoRepository;

import app.account.AccountViewModel;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class ProductRepositoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ProductRepositoryProvider INSTANCE = new ProductRepositoryProvider();

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        ChatInfoSource local = (ChatInfoSource) ServiceLocator.localRepoProvider.getValue();
        // gsonProvider is the same Lazy that CatalogRepositoryProvider reads. Once it is
        // initialized, the ChatInfoSource and this interactor share one ChatUserInfoRepository.
        ChatUserInfoRepository remote = (ChatUserInfoRepository) ServiceLocator.gsonProvider.getValue();
        AccountViewModel accountViewModel = serviceLocator.getSecureStore();
        return new ChatSyncInteractor(local, remote, accountViewModel);
    }

    public ProductRepositoryProvider() {
        super(0);
    }

}
