/*
 * Single-argument callback that stores each Either it gets in the account view model's
 * findAccountResult, the stream ForgotPasswordObserver kind 0 watches, and returns Unit.
 */
package app.ui.account;

import app.common.Either;

public final class LoginStateForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;


    public LoginStateForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        Either it = (Either) o;
        this.viewModel.findAccountResult.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
