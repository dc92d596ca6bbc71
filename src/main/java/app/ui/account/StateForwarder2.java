package app.ui.account;

import app.common.Either;

/**
 * Writes into sendEmailResult, which ForgotPasswordFragment observes with kind 1 of
 * ForgotPasswordObserver.
 */
public final class StateForwarder2 extends vk.i_2 implements uk.l_2 {
    public final AccountSettingsViewModel viewModel;


    public StateForwarder2(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        Either it = (Either) o;
        this.viewModel.sendEmailResult.setValue(it);
        return kk.l_2.a;
    }
}
