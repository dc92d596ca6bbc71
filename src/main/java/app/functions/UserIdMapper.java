package app.functions;

import com.sydara.sydara.v2.user.UserDetails;

import io.reactivex.functions.Function;

/** The id of the user that the details describe. */
public final class UserIdMapper implements Function<UserDetails, Long> {
    public static final UserIdMapper INSTANCE = new UserIdMapper();

    private UserIdMapper() {
    }

    @Override
    public Long apply(UserDetails details) {
        return details.id;
    }
}
