/*
 * Zero-argument action that calls the account view model's accountApi.fetchUser for the stored
 * username, then hands that result and a UsernameForwarder to fk.a_2.g and returns what it
 * returns.
 */
package app.ui.account;

public final class UserFetchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AccountSettingsViewModel viewModel;
    public final String username;


    public UserFetchAction(AccountSettingsViewModel viewModel, String username) {
        super(0);
        this.viewModel = viewModel;
        this.username = username;
    }

    @Override
    public Object invoke() {
        return fk.a_2.g(this.viewModel.accountApi.fetchUser(this.username), null, null, new UsernameForwarder(this.viewModel), 3);
    }
}
