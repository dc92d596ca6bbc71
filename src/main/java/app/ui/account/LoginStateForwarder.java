package app.ui.account;

import app.common.Either;

/**
 * Writes into findAccountResult, which drives the kind 0 branch of ForgotPasswordObserver.
 */
public final class LoginStateForwarder extends vk.i_2 implements uk.l_2 {
    public final AccountSettingsViewModel viewModel;


    public LoginStateForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        Either it = (Either) o;
        this.viewModel.findAccountResult.setValue(it);
        return kk.l_2.a;
    }
}
