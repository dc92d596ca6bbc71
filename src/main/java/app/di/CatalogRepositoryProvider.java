/*
 * Builds the ChatInfoSource that ServiceLocator's localRepoProvider Lazy holds, which
 * ProductRepositoryProvider then reads.
 */
package app.di;

import app.data.db.DatabaseRef;

import app.chat3.ChatInfoSource;

import app.chat4.ChatUserInfoRepository;

import app.chat2.FirebaseChatRepository;

import kotlin.Lazy;
import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class CatalogRepositoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CatalogRepositoryProvider INSTANCE = new CatalogRepositoryProvider();

    @Override
    public Object invoke() {
        DatabaseRef local = (DatabaseRef) ServiceLocator.recordProvider.getValue();
        // The FirebaseChatRepository Lazy is passed itself, not its value, so reading
        // catalogRepoProvider's value does not happen during this call.
        Lazy<FirebaseChatRepository> remote = ServiceLocator.catalogRepoProvider;
        ChatUserInfoRepository gson = (ChatUserInfoRepository) ServiceLocator.gsonProvider.getValue();

        return new ChatInfoSource(local, remote, gson);
    }

    public CatalogRepositoryProvider() {
        super(0);
    }
}
