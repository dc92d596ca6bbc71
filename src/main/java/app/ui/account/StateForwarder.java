package app.ui.account;

import app.common.Either;

/**
 * Stores each emitted Either in stateResult. A non-Either value fails the cast.
 */
public final class StateForwarder extends vk.i_2 implements uk.l_2 {
    public final AccountSettingsViewModel viewModel;


    public StateForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        Either it = (Either) o;
        this.viewModel.stateResult.setValue(it);
        return kk.l_2.a;
    }
}
