/*
 * Creates a ChatUserInfoRepository from the application and the DatabaseRef held by
 * recordProvider.
 */
package app.di;

import app.chat4.ChatUserInfoRepository;
import app.data.db.DatabaseRef;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalStoreProvider2 extends Lambda<ChatUserInfoRepository> implements Function0<ChatUserInfoRepository> {
    public static final LocalStoreProvider2 INSTANCE = new LocalStoreProvider2();

    public LocalStoreProvider2() {
        super(0);
    }

    @Override
    public ChatUserInfoRepository invoke() {
        // recordProvider's value must be a DatabaseRef, or the cast throws.
        // WishlistRepositoryProvider reads the same provider with the same cast.
        return new ChatUserInfoRepository(
                ServiceLocator.INSTANCE.getApplication(),
                (DatabaseRef) ServiceLocator.recordProvider.getValue());
    }
}
