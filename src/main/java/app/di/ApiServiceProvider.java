package app.di;

import app.friends.FriendsApiHolder;
import app.friends.FriendsRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceProvider extends Lambda<FriendsRepository> implements Function0<FriendsRepository> {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(0);
    }

    @Override
    public FriendsRepository invoke() {
        // friendsApiProvider's value must be a FriendsApiHolder, the type ApiRepositoryProvider
        // builds. Otherwise the cast throws.
        return new FriendsRepository(
                        (FriendsApiHolder)ServiceLocator.friendsApiProvider.getValue());
    }
}
