/*
 * Builds a DynamicLinkHandler from the FriendsRepository held by resolverProvider, the secure
 * store and the cacheStoreProvider holder itself.
 */
package app.di;

import app.friends.DynamicLinkHandler;
import app.friends.FriendsRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListingProvider extends Lambda<DynamicLinkHandler> implements Function0<DynamicLinkHandler> {
    public static final ListingProvider INSTANCE = new ListingProvider();

    public ListingProvider() {
        super(0);
    }

    @Override
    public DynamicLinkHandler invoke() {
        // cacheStoreProvider is passed as the holder, not its value, so its getValue is not called
        // here and the handler can resolve it later.
        return new DynamicLinkHandler(
                        (FriendsRepository)ServiceLocator.resolverProvider.getValue(),
                        ServiceLocator.INSTANCE.getSecureStore(),
                        ServiceLocator.cacheStoreProvider);
    }
}
