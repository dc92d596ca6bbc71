package auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** After a successful sign-out: the user's session is cleared on this device too. */
public final class SessionClearAction extends Lambda implements Function1 {
    public final AuthService authService;

    public SessionClearAction(AuthService authService) {
        super(1);
        this.authService = authService;
    }

    @Override
    public Object invoke(Object result) {
        this.authService.clearSession();
        return Unit.INSTANCE;
    }
}
