/*
 * Creates a FriendsApi service for the same main API host as ProductApiProvider, through
 * createService$default with null where IdentityApiProvider2 passes an OkHttpClient.
 */
package app.di;

import app.friends.FriendsApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuperApiProvider extends Lambda<FriendsApi> implements Function0<FriendsApi> {
    public static final SuperApiProvider INSTANCE = new SuperApiProvider();

    public SuperApiProvider() {
        super(0);
    }

    @Override
    public FriendsApi invoke() {
        return (FriendsApi)ServiceLocator.createService$default(ServiceLocator.INSTANCE, "https://api.shop-service.example/api/", FriendsApi.class, null, 4);
    }
}
