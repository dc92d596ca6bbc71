/*
 * Single-argument callback that casts its argument to String and sets it on the account view
 * model's usernameResult, returning Unit; UserFetchAction creates it.
 */
package app.ui.account;

public final class UsernameForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;


    public UsernameForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        String username = (String) o;
        this.viewModel.usernameResult.setValue(username);
        return kotlin.Unit.INSTANCE;
    }
}
