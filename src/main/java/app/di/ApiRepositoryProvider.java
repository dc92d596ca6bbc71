/*
 * Creates a FriendsApiHolder around the FriendsApi held by ServiceLocator's trackingProvider,
 * building a new holder on each invoke.
 */
package app.di;

import app.friends.FriendsApi;
import app.friends.FriendsApiHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiRepositoryProvider extends Lambda<FriendsApiHolder> implements Function0<FriendsApiHolder> {
    public static final ApiRepositoryProvider INSTANCE = new ApiRepositoryProvider();

    public ApiRepositoryProvider() {
        super(0);
    }

    @Override
    public FriendsApiHolder invoke() {
        // The cast throws ClassCastException if trackingProvider yields anything other than a
        // FriendsApi.
        return new FriendsApiHolder(
                        (FriendsApi)ServiceLocator.trackingProvider.getValue());
    }
}
