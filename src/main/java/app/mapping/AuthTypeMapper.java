package app.mapping;

import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * Turns each change of the session's kind into a plain signal: the account screen only needs to
 * know that the user changed, not how the tokens were got.
 */
public final class AuthTypeMapper implements Function<Object, Unit> {
    public static final AuthTypeMapper INSTANCE = new AuthTypeMapper();

    private AuthTypeMapper() {
    }

    @Override
    public Unit apply(Object authType) {
        return Unit.INSTANCE;
    }
}
