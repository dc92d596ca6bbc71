package app.ui.account;

/**
 * Stores each emitted username in usernameResult. A value that is not a String fails the cast.
 */
public final class UsernameForwarder extends vk.i_2 implements uk.l_2 {
    public final AccountSettingsViewModel viewModel;


    public UsernameForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        String username = (String) o;
        this.viewModel.usernameResult.setValue(username);
        return kk.l_2.a;
    }
}
