package auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * After the account was deleted: the session that belonged to it is reset, so the device continues with a new
 * anonymous session.
 */
public final class SessionIdResetAction extends Lambda implements Function1 {
    public final AuthService authService;

    public SessionIdResetAction(AuthService authService) {
        super(1);
        this.authService = authService;
    }

    @Override
    public Object invoke(Object result) {
        this.authService.clearSession();
        return Unit.INSTANCE;
    }
}
