package app.ui.account;

import app.common.Either;

/**
 * Writes to authResultState, the same state AuthResultForwarder writes. Whichever emits last wins.
 */
public final class AccountResultForwarder extends vk.i_2 implements uk.l_2 {
    public final AccountSettingsViewModel viewModel;


    public AccountResultForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        Either it = (Either) o;
        this.viewModel.authResultState.setValue(it);
        return kk.l_2.a;
    }
}
