package app.ui.account;

import app.common.Either;

/**
 * Stores each emitted Either in errorResult unchanged. A non-Either value fails the cast.
 */
public final class ErrorForwarder extends vk.i_2 implements uk.l_2 {
    public final AccountSettingsViewModel viewModel;


    public ErrorForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        Either it = (Either) o;
        this.viewModel.errorResult.setValue(it);
        return kk.l_2.a;
    }
}
