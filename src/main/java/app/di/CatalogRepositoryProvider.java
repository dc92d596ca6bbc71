package app.di;

import app.data.db.DatabaseRef;

import app.chat3.ChatInfoSource;

import app.chat4.ChatUserInfoRepository;

import app.chatapi.ChatUserApi;

import kk.c_2;
import kk.h_2;

import app.util.i_2;

public final class CatalogRepositoryProvider extends i_2 implements uk.a_2 {
    public static final CatalogRepositoryProvider INSTANCE = new CatalogRepositoryProvider();

    @Override
    public Object a() {
        DatabaseRef local = (DatabaseRef) ((h_2) ServiceLocator.recordProvider).getValue();
        // The provider itself is passed, not a resolved ChatUserApi; getValue is not called on it
        // here.
        c_2<ChatUserApi> remote = ServiceLocator.catalogRepoProvider;
        ChatUserInfoRepository gson = (ChatUserInfoRepository) ((h_2) ServiceLocator.gsonProvider).getValue();

        return new ChatInfoSource(local, remote, gson);
    }

    public CatalogRepositoryProvider() {
        super(0);
    }
}
