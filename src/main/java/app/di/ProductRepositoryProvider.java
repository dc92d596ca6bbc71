package app.di;

import app.chat3.ChatInfoRepository;
import app.chat3.ChatInfoSource;

import app.chat4.ChatUserInfoRepository;

import app.account.AccountViewModel;

import kk.h_2;

import app.util.i_2;

public final class ProductRepositoryProvider extends i_2 implements uk.a_2 {

    public static final ProductRepositoryProvider INSTANCE = new ProductRepositoryProvider();

    @Override
    public Object a() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // local comes from localRepoProvider, which CatalogRepositoryProvider builds. remote is
        // read from gsonProvider, the same field CatalogRepositoryProvider reads for its third
        // argument.
        ChatInfoSource local = (ChatInfoSource) ((h_2) ServiceLocator.localRepoProvider).getValue();
        ChatUserInfoRepository remote = (ChatUserInfoRepository) ((h_2) ServiceLocator.gsonProvider).getValue();
        AccountViewModel accountViewModel = serviceLocator.getSecureStore();
        return new ChatInfoRepository(local, remote, accountViewModel);
    }

    public ProductRepositoryProvider() {
        super(0);
    }

}
