package app.functions;

import io.reactivex.functions.Predicate;

/** Passes real user ids only: 0 and below stand for "no user yet". */
public final class UserIdFilter implements Predicate<Long> {
    public static final UserIdFilter INSTANCE = new UserIdFilter();

    private UserIdFilter() {
    }

    @Override
    public boolean test(Long id) {
        return id != null && id > 0L;
    }
}
