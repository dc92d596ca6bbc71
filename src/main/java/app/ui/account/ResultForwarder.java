package app.ui.account;

import app.common.Either;

/**
 * Writes each emitted Either into resultLiveData unchanged. A non-Either value fails the cast.
 */
public final class ResultForwarder extends vk.i_2 implements uk.l_2 {
    public final AccountSettingsViewModel viewModel;


    public ResultForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        Either it = (Either) o;
        this.viewModel.resultLiveData.setValue(it);
        return kk.l_2.a;
    }
}
