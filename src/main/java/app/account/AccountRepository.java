package app.account;

import app.api.UserApi;
import app.identity.IdentityApi;

/**
 * The two services behind the forgot-password screen: the user host finds an account by name or
 * e-mail address, the identity host mails the password-reset link.
 */
public final class AccountRepository {
    public final UserApi userApi;
    public final IdentityApi passwordApi;

    public AccountRepository(UserApi userApi, IdentityApi passwordApi) {
        this.userApi = userApi;
        this.passwordApi = passwordApi;
    }
}
